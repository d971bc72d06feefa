/*
 * Holds the same Turkish labels for the tr_TR locale. Lookup tries the country-specific class
 * before the language-only one, so a tr_TR request is answered here rather than by
 * LabelsBundle_tr.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_tr_TR extends ListResourceBundle {
  /**
   * Keys and texts match LabelsBundle_tr row for row. A label changed in one file must also be
   * changed in the other, or tr and tr_TR users will see different text. The "of" entry maps to a
   * bare slash.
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
    // ResourceBundle caches each loaded bundle, so lookups are normally served from that cached
    // table rather than by calling this method again.
    return contents;
  }
}
