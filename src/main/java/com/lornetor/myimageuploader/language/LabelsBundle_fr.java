/*
 * Supplies the French texts for the uploader's interface as a ListResourceBundle. ResourceBundle
 * lookups for a French locale read key-value pairs from the static table, which getContents hands
 * to the base class.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_fr extends ListResourceBundle {
	
	 /**
	  * Each row is a {key, text} pair. Keys must be unique and non-null, since ListResourceBundle
	  * loads the rows into its own map and rejects null entries. Texts containing <max_files>,
	  * <no_files> or <no_bytes> keep those markers as literal text here.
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
			 * ListResourceBundle calls this once, on the first lookup, to build its map, not on
			 * every key request.
			 */
			@Override
			public Object[][] getContents() {
			  return  contents;
			}
 
}
