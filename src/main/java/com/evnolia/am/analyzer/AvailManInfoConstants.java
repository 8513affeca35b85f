package com.evnolia.am.analyzer;

//=======================================================================
//= File Name: AvailManInfoConstants.java
//=
//= Description: This file contains all constants needed for the
//= 	AvailManInfo classes.
//=
//=======================================================================

public interface AvailManInfoConstants
{
    //==================================================
    //= Return Value Constants. To be used if parsing
    //= of an AvailManInfoObj Fails.
    //==================================================
    public static final int AVAILMAN_INFO_SUCCESS = 0;
    /**
     * 0 is success and every failure is above 0. AvailManInfoObj and both history classes return
     * these codes, passing nested results through unchanged.
     */
    public static final int AVAILMAN_INFO_ERROR_WRONG_NUMBER_OF_VALUES = 1;
    public static final int AVAILMAN_INFO_ERROR_INVALID_NUMERIC_FORMAT = 2;


}
