/*
 * Common base for disk survey burst elements, holding the identity fields that status and volume
 * elements share: UCB, device name, host path and volume name.
 */
package com.evnolia.am.relay.disklist;

import com.evnolia.am.relay.BurstElement;

public class    DiskSurveyElement   extends BurstElement    {
    public int      zUCB        ;   //UCB
    public String   aDeviceName ;   //Device Name (eg $1$DIA3:)
    public String   aHostPath   ;   //Host path
    public String   aVolumeName ;   //Volume Name

public DiskSurveyElement() { super(); }

/**
 * Subclasses call this one to fill in the shared identity fields; the no-argument form leaves them
 * at their defaults.
 */
public DiskSurveyElement(   int     mzUCB       ,
                            String  maDeviceName,
                            String  maHostPath  ,
                            String  maVolumeName    )
{
    super(1);

    zUCB            =   mzUCB       ;
    aDeviceName     =   maDeviceName;
    aHostPath       =   maHostPath  ;
    aVolumeName     =   maVolumeName;

    }

}
