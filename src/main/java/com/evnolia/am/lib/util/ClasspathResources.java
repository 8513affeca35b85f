package com.evnolia.am.lib.util;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * These lookups return null on failure instead of throwing.
 */
public class ClasspathResources {

	/** retrieve an image using the provided relative path, searched for
	 *  through the system class loader.  Make no attempt to guess
	 *  the correct extension; provide it yourself.
	 *  @return the image retrieved; null if no image was found
	 */
	public static Image getImage( String relativePath ) {
		Image foundImage = null;
		URL resourceURL = null;
		
		try {
			// Uses the system class loader, so a resource visible only to another loader is not
			// found. Names are classpath-relative with no leading slash.
			resourceURL = ClassLoader.getSystemResource( relativePath );
			if( null == resourceURL && LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
				System.out.println( "couldn't find classpath image at '" 
						+ relativePath + "'\n"
						+ "check capitalization of file");
			}
			if( null != resourceURL ) {
				// Toolkit loads images asynchronously, so a non-null result does not mean the
				// image has decoded.
				foundImage = Toolkit.getDefaultToolkit().getImage( resourceURL );
			}
		}
		catch (Exception ex) {
			if( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
				System.out.println( "couldn't find classpath image at '"
							+ relativePath + "'\n"
							+ "check capitalization of file" );
				ex.printStackTrace();
			}
		}
		
		return foundImage;
	}
	
	
	/** retrieve a URL to a file using the provided relative path, searched
	 *  for through the system class loader.  Make no attempt to
	 *  get the file directly from a local file system.
	 *  @return the URL found, if any; null if no resource was found
	 */
	public static URL getURL( String relativePath ) {
		URL resourceURL = null;
		
		try {
			// Returns null when the resource is not found. Exceptions are printed only with the
			// debug flag.
			resourceURL = ClassLoader.getSystemResource( relativePath );
		}
		catch (Exception ex) {
			if( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
				System.out.println( "couldn't find classpath URL at '"
								+ relativePath + "'\n"
								+ "check capitalization of target file" );
				ex.printStackTrace();
			}
		}
		
		return resourceURL;
	}


	/** examines the first class path entry (Windows NT only) for the location
	 *  where this software was deployed.
	 *  @return full pathname to the deployment directory if found; 
	 *    null if not found
	 */
	public static String getDeployPath() {
		String deployPath = null;
		
		// On any other OS the result is always null.
		if( PlatformAttributes.OS_IsWNT() ) {
			Properties sysProps = System.getProperties();
			String classPath = sysProps.getProperty( "java.class.path" );
			String userDir = sysProps.getProperty( "user.dir" );
			// On an empty class path, nextToken throws NoSuchElementException, which is not caught
			// here.
			StringTokenizer classPathTokens = new StringTokenizer( classPath, ";" );
			String firstClassPath = classPathTokens.nextToken();
			// The "." and user.dir cases add a trailing backslash. The "Deploy" case returns the
			// entry unchanged. The "Deploy" match is case-sensitive.
			if( firstClassPath.equals( "." ) ) {
				// the class path starts at the working directory; use the
				//  working directory as the deployment directory
				deployPath = userDir + "\\";
			}
			else if( firstClassPath.indexOf( "Deploy" ) > 0 ) {
				// the first class path entry names a "Deploy" directory;
				//  use it as the deployment directory
				deployPath = firstClassPath;
			}
			else if( 0 == firstClassPath.indexOf( userDir ) ) {
				// the working directory is at the beginning of the 1st item of
				//  the class path; use the working directory as the deploy.
				deployPath = userDir + "\\";
			}
		}
		
		return deployPath;
	}

}
