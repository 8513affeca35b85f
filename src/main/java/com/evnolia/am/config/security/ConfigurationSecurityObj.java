/*
 * Observer whose update ignores every notification; subclasses override it to react.
 */
package com.evnolia.am.config.security;

import java.util.Observable;
import java.util.Observer;

public class ConfigurationSecurityObj implements Observer {

	public void update( Observable o, Object arg ){}
}
