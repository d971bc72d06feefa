/*
 * Supplies Turkish interface labels as a ListResourceBundle. ResourceBundle lookup for a Turkish
 * locale finds this class by its _tr suffix and reads the key/value pairs that getContents
 * returns.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_tr extends ListResourceBundle {
  /**
   * Each row pairs a key with its display text. Keys must stay unique, because a repeated key
   * would silently replace the earlier one when the bundle builds its lookup table. The max_files
   * and total texts keep angle-bracket tokens that the bundle itself never fills in.
   */
  static final Object[][] contents = new Object[][] { 
    {"bytes_sent", "Gönderilen bayt"}, 
    {"cancel", "Ýptal"}, 
    {"check_all", "tümünü seç"}, 
    {"creating_thumbnails", "Küçük resimler oluþturuluyor"}, 
    {"error_occurred", "Hata oluþtu."}, 
    {"file", "Dosya"}, 
    {"files", "Dosya"}, 
    {"last_modified", "Son deðiþiklik"}, 
    {"max_files", 
        "Karþýya yükleyebileceðiniz en fazla dosya sayýsý <max_files>. Lütfen seçilen dosya sayýsýný azaltýnýz."}, 
    {"message", "Mesaj"}, 
    {"next", "sonraki"}, 
    {"of", "/"}, 
    {"previous", "önceki"}, 
    {"progress", "Ýlerleme"}, 
    {"resizing", "Resimler yeniden boyutlandýrýlýyor"}, 
    {"show_all_selected", "Seçilenlerin tümünü göster"}, 
    {"show_image", "resmi göster"}, 
    {"show_thumbnails", "küçük resimleri göster"}, 
    {"size", "Boyut"}, 
    {"status", "Durum"}, 
    {"time_left", "Kalan süre"}, 
    {"total", "Seçilen dosyalar: <no_files> | Toplam boyut: <no_bytes>"}, 
    {"uncheck_all", "Tümünün seçimini kaldýr"}, 
    {"upload", "Karþýya yükle"}, 
    {"upload_completed", "Karþýya yükleme tamamlandý"}, 
    {"uploading", "Karþýya yükleniyor"}, 
    {"user_not_authenticated", "Kullanýcý yetkili deðil."}
  };
  @Override
  public Object[][] getContents() {
    // Hands back the shared static array itself, not a copy. ListResourceBundle copies the pairs
    // into its own table on first lookup.
    return contents;
  }
}
