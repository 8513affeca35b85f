/*
 * Registers as an Observer but holds no state, and its update method discards each notification it
 * receives.
 */
package com.evnolia.am.config.datafilter;

import java.util.Observable;
import java.util.Observer;

public class ConfigurationFilterObj implements Observer
{
	
    public ConfigurationFilterObj()
    {
    }

    /*************************************************************
    Start update notifications methods
    *************************************************************/    

    public void update(Observable o, Object arg)
    {
    }
}
