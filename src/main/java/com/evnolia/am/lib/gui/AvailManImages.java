package com.evnolia.am.lib.gui;

import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.Image;

public enum AvailManImages {

    ABOUT_ANIMATED("Images/AboutAnimated.gif"),
    ADD_RAISED_SMALL("Images/AddRaisedSmall.gif"),
    DELETE_RAISED_SMALL("Images/DeleteRaisedSmall.gif"),
    HP_LOGO("Images/hplogo.gif"),
    JAVA_LOGO("Images/javalogo.gif"),
    KEYSTORE_SMALL("Images/KeyStoreSmall.gif"),
    SECURITY_CERTIFICATE_LARGE("Images/SecurityCertificateLarge.gif"),
    SECURITY_CERTIFICATE_MEDIUM("Images/SecurityCertificateMedium.gif"),
    SECURITY_CERTIFICATE_SMALL("Images/SecurityCertificateSmall.gif");

    private String sImagePath;
    private Image aImage;

    // returns the loaded image, or null if it has not been loaded (or is missing)
    public Image get() {return aImage;}

    AvailManImages(final String maPath)
    { sImagePath = maPath; }

    // Loads every image of this enum from the classpath and reports the missing ones.
    // Returns the number of images that could not be loaded.
    public static int loadImages()
    {
    	int iNotLoadedCount = 0;
    	for (AvailManImages image : values()){
    		// Overwrites any earlier result, so calling this again reloads every entry, and a
    		// failed reload leaves get() returning null.
    		image.aImage = ClasspathResources.getImage(image.sImagePath);
    		if (image.aImage == null)
    		{
    			++iNotLoadedCount;
    			System.out.println("** missing icon image " + image.sImagePath);
    		}
    	}
    	// Zero means every image was found.
    	return iNotLoadedCount;
    }
}
