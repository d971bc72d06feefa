/*
 * Holds the French texts for the France locale. ResourceBundle.getBundle tries this class first
 * for fr_FR and falls back to the French parent bundle only for keys missing here; every key of
 * that table is repeated below, so lookups are answered from this class.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_fr_FR extends ListResourceBundle {
	
	 /**
	  * Rows match the French table key for key, so a text changed in one file must be changed in
	  * the other to keep fr and fr_FR users seeing the same label.
	  */
	 static final Object[][] contents = new Object[][] {
		{ "bytes_sent", "Octets envoyés"},
		{ "cancel", "Annuler"},
		{ "check_all", "sélectionner tout"},
		{ "creating_thumbnails", "Création des miniatures en cours"},
		{ "error_occurred", "Une erreur s'est produite."},
		{ "file", "Fichier"},
		{ "files", "Fichiers"},
		{ "last_modified", "Dernière modification"},
		{ "max_files", "Le nombre maximal de fichiers que vous pouvez télécharger est <max_files>. Veuillez diminuer le nombre de fichiers sélectionnés."},
		{ "message", "Message"},
		{ "next", "suivant"},
		{ "of", "sur"},
		{ "previous", "précédent"},
		{ "progress", "Progression"},
		{ "resizing", "Redimendionnement des images en cours"},
		{ "show_all_selected", "Montrer sélectionnés"},
		{ "show_image", "montrer image"},
		{ "show_thumbnails", "montrer miniatures"},
		{ "size", "Taille"},
		{ "status", "Etatss"},
		{ "time_left", "Temps restant"},
		{ "total", "Fichiers sélectionnés: <no_files> | Taille: <no_bytes>"},
		{ "uncheck_all", "desélectionner tout"},
		{ "upload", "Télécharger"},
		{ "upload_completed", "Téléchergement terminé"},
		{ "uploading", "Téléchargement en cours"},
		{ "user_not_authenticated", "Utilisateur non authentifié."},
	};
	
			
			/**
			 * Returns the shared static array itself; ListResourceBundle reads it when it builds
			 * its lookup map on first use.
			 */
			@Override
			public Object[][] getContents() {
			  return  contents;
			}
 
}
