/*
 * Lazily creates one shared instance that maps the language setting to a JVM-wide default Locale,
 * then loads the LabelsBundle resources, which ResourceBundle resolves against that default.
 * Labels are then read by key from the loaded bundle.
 */
package com.lornetor.myimageuploader.utils;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;

public class Localization
{
	private ResourceBundle bundle = null;
	
	/**
	 * Built on the first getInstance call; later changes to the language setting do not reload it.
	 */
	private static Localization instance = null;
	
	private Localization()
	{
		// Codes match ignoring case; a value that matches none leaves the JVM default locale as it
		// was.
		String language = Settings.getString( "language", "en" );
		if ( language != null )
		{
			if ( language.equalsIgnoreCase( "da" ) )
			{
				Locale.setDefault( new Locale( "da", "DK" ) );
			} else
			if ( language.equalsIgnoreCase( "is" ) )
			{
				Locale.setDefault( new Locale( "is", "IS" ) );
			} else
			if ( language.equalsIgnoreCase( "hu" ) )
			{
				Locale.setDefault( new Locale( "hu", "HU" ) );
			} else
			if ( language.equalsIgnoreCase( "ro" ) )
			{
				Locale.setDefault( new Locale( "ro", "RO" ) );
			} else
			if ( language.equalsIgnoreCase( "ja" ) )
			{
				Locale.setDefault( new Locale( "ja", "JP" ) );
			} else
			if ( language.equalsIgnoreCase( "el" ) )
			{
				Locale.setDefault( new Locale( "el", "GR" ) );
			} else
			if ( language.equalsIgnoreCase( "zh_CN" ) )
			{
				Locale.setDefault( new Locale( "zh", "CN" ) );
			} else
			if ( language.equalsIgnoreCase( "zh_TW" ) )
			{
				Locale.setDefault( new Locale( "zh", "TW" ) );
			} else if ( language.equalsIgnoreCase( "nl" ) )
			{
				Locale.setDefault( new Locale( "nl", "NL" ) );
			} else if ( language.equalsIgnoreCase( "ko" ) )
			{
				Locale.setDefault( new Locale( "ko", "KR" ) );
			} else if ( language.equalsIgnoreCase( "tr" ) )
			{
				Locale.setDefault( new Locale( "tr", "TR" ) );
			} else if ( language.equalsIgnoreCase( "fi" ) )
			{
				Locale.setDefault( new Locale( "fi", "FI" ) );
			} else if ( language.equalsIgnoreCase( "cz" ) )
			{
				Locale.setDefault( new Locale( "cz", "CZ" ) );
			} else if ( language.equalsIgnoreCase( "no" ) )
			{
				Locale.setDefault( new Locale( "no", "NO" ) );
			} else if ( language.equalsIgnoreCase( "sv" ) )
			{
				Locale.setDefault( new Locale( "sv", "SE" ) );
			} else if ( language.equalsIgnoreCase( "es" ) )
			{
				Locale.setDefault( new Locale( "es", "ES" ) );
			} else if ( language.equalsIgnoreCase( "pt" ) )
			{
				Locale.setDefault( new Locale( "pt", "PT" ) );
			} else if ( language.equalsIgnoreCase( "pl" ) )
			{
				Locale.setDefault( new Locale( "pl", "PL" ) );
			} else
			if ( language.equalsIgnoreCase( "en" ) )
			{
				// Only en, it, de and fr also set the default locale for newly created Swing
				// components.
				Locale.setDefault( new Locale( "en", "US" ) );
				JComponent.setDefaultLocale( Locale.ENGLISH );
			} else if ( language.equalsIgnoreCase( "it" ) )
			{
				Locale.setDefault( new Locale( "it", "IT" ) );
				JComponent.setDefaultLocale( Locale.ITALIAN );
			} else if ( language.equalsIgnoreCase( "de" ) )
			{
				Locale.setDefault( new Locale( "de", "DE" ) );
				JComponent.setDefaultLocale( Locale.GERMAN );
			} else if ( language.equalsIgnoreCase( "fr" ) )
			{
				Locale.setDefault( new Locale( "fr", "FR" ) );
				JComponent.setDefaultLocale( Locale.FRENCH );
			}
		}
		// Must follow Locale.setDefault, since getBundle without a locale argument looks up the
		// default one, so de tries de_DE, then de, then the base bundle.
		bundle = ResourceBundle.getBundle( "com.lornetor.myimageuploader.language.LabelsBundle" );
	}

	public static Localization getInstance()
	{
		if ( instance == null )
		{
			// Locks only while no instance exists, so once it is set, reads skip synchronization.
			synchronized( Localization.class )
			{
				if ( instance == null )
				{
					instance = new Localization();
				}
			}
		}
		return instance;
	}

	/**
	 * An unknown key makes ResourceBundle throw MissingResourceException.
	 */
	public final String getLabel( String key )
	{
		return bundle.getString( key );
	}

}
