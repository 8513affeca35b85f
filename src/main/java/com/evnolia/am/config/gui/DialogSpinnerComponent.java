package com.evnolia.am.config.gui;

import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Text box beside a spinner, in one of three modes: integer range, decimal range mapped onto
 * integer spinner steps, or a fixed list of strings. The update hooks are called with each
 * accepted value.
 */
class DialogSpinnerComponent extends AM_JPanel
{
    private int iMin; 
    private int iMax; 
    private int iPage; 
    private int iLine;
    private double dMin; 
    private double dMax; 
    private double dDelta; 
    private double dScale; 
    private double dStart;
    private double dDisplayStart;
    private double dResult;

    private String sChoices[];

    private DialogTextBox spinnerTextBox; 
    private DialogSpinner spinner;

    private int iChangeRateIndex = 0;
    private int iChangeRateTable[]; 
    private int iChangeRateSize[]; 
    private long lCurrSpinnerClickTime; 
    private long lPrevSpinnerClickTime; 
    private int iCurrValue; 
    private int iPrevValue; 
    private int iRapidClicks = 0; 
    /**
     * Clicks closer together than this many milliseconds count as rapid and speed up the step
     * size.
     */
    private int iRapidClickInterval = 250; 

    /**
     * While set, the text box shows "ERR" in red and the spinner is disabled until a valid value
     * is entered.
     */
    private boolean err = false; //Error occured
    private Color savedColor; //saved color for failed text inputs
    private String savedText; //saved text for failed text inputs

    /**
     * Set while setScrollInfo is called from setup, so the numeric listeners do not treat it as a
     * user click.
     */
    private boolean ignoreEvents;
		
    public DialogSpinnerComponent(int min, int max, int page, int line, int start)
    {
        //call common constructor
        this(false);

        //setup spinner
        setSpinnerComponent(min, max, page, line, start);
    }

    public DialogSpinnerComponent(double min, double max, double delta, double scale, double start)
    {
        //call common constructor
        this(true);

        //setup spinner
        setSpinnerComponent(min, max, delta, scale, start);
    }
    /**
     * Wires the listeners for integer or decimal mode. The 0..2 position 1 scroll range holds
     * until setSpinnerComponent sets the real one.
     */
    private DialogSpinnerComponent(boolean mzFloatSpinner)
    {
        super();

        // initialize instance fields
        spinner = new DialogSpinner();

        setLayout(new AM_BoxLayout(this,0)); // 0 = horizontal axis

        spinner.setScrollInfo(0,2,1,1,1);

        spinnerTextBox = new DialogTextBox();
        add(spinnerTextBox);
        add(spinner); 

        if (mzFloatSpinner)
        {
            spinnerTextBox.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        { 
                            tryNewRateValue(); 
                        }
                    });

            spinnerTextBox.addFocusListener(new FocusListener()
                    {
                        public void focusGained(FocusEvent e)
                        { 
                            doFocusGainedEvent(); 
                        }
                        public void focusLost(FocusEvent e)
                        { 
                            tryNewRateValue(); 
                        }
                    });

            spinner.addAdjustmentListener(new AdjustmentListener()
                        {
                            public void adjustmentValueChanged(AdjustmentEvent e)
                            {
                                if (!ignoreEvents)
                                    handleRateEvent(spinner.getSpinnerValue());
                            }
                        }); 
        }
        else
        {

            spinnerTextBox.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        { 
                            tryNewValue(); 
                        }
                    });

            spinnerTextBox.addFocusListener(new FocusListener()
                    {
                        public void focusGained(FocusEvent e)
                        { 
                            doFocusGainedEvent(); 
                        }
                        public void focusLost(FocusEvent e)
                        { 
                            tryNewValue(); 
                        }
                    });

            spinner.addAdjustmentListener(new AdjustmentListener()
                        {
                            public void adjustmentValueChanged(AdjustmentEvent e)
                            {
                                if (!ignoreEvents)
                                    handleEvent(spinner.getSpinnerValue());
                            }
                        });
        }
    }

    /**
     * The text is read-only; only the spinner changes it. start must be a valid index into
     * sChoices.
     */
    public DialogSpinnerComponent(String sChoices[], int start)
    {
        super();

        this.sChoices = sChoices;

        setLayout(new AM_BoxLayout(this,0)); // 0 = horizontal axis

        spinnerTextBox = new DialogTextBox(sChoices[start]);
        spinnerTextBox.setEditable(false);
        add(spinnerTextBox);

        // initialize instance fields
        spinner = new DialogSpinner(); 

        spinner.setScrollInfo(0,sChoices.length-1,1,1,start);
        add(spinner); 

        spinner.addAdjustmentListener(new AdjustmentListener()
                    {
                        public void adjustmentValueChanged(AdjustmentEvent e) 
                        {
                            handleStringEvent(spinner.getSpinnerValue()); 
                        }
                    });
    }

    /**
     * Only the direction of the spinner move is used; the new value is iPrevValue plus or minus
     * the current step. With the default table, the eighth rapid click in a row moves the index
     * up, so steps go 1, then 10 after 8 rapid clicks, then 100 after 7 more.
     */
    private int calculateValue(int value)
    {
	//grab our time after the click had occured
	lCurrSpinnerClickTime = System.currentTimeMillis();

	//determine the current counting interval
	if((lCurrSpinnerClickTime - lPrevSpinnerClickTime) < iRapidClickInterval)
	{
	    iRapidClicks += 1;
	    if( (iChangeRateIndex < (iChangeRateTable.length - 1)) && 
		(iRapidClicks >= iChangeRateTable[iChangeRateIndex]) )
	    {
		iChangeRateIndex += 1;
		iRapidClicks = 1;
	    }
	}
	else
	{
	    iRapidClicks = 0;
	    iChangeRateIndex = 0;
	}

	//If spinner went up or down, change value
	//by one or more orders of magnitude
	if( value > iPrevValue )
	{
	    iCurrValue = iPrevValue + iChangeRateSize[iChangeRateIndex];
	    
	    // Drops to smaller step sizes until the value fits inside iMax. The lowered index carries
	    // over to the next click.
	    while( (iCurrValue > iMax) && (iChangeRateIndex > 0) )
	    {
		iCurrValue -= iChangeRateSize[iChangeRateIndex];
		iChangeRateIndex -= 1;
		iCurrValue += iChangeRateSize[iChangeRateIndex];
	    }
	    if( iCurrValue > iMax )
		iCurrValue = iMax;
	}
	else if( value < iPrevValue )
	{
	    iCurrValue = iPrevValue - iChangeRateSize[iChangeRateIndex];
	    
	    while( (iCurrValue < iMin) && (iChangeRateIndex > 0) )
	    {
		iCurrValue += iChangeRateSize[iChangeRateIndex];
		iChangeRateIndex -= 1;
		iCurrValue -= iChangeRateSize[iChangeRateIndex];
	    }
	    if( iCurrValue < iMin )
		iCurrValue = iMin;
	}
	else if( (value == iMax) || (value == iMin) )
	  {
	    //If the user moved the spinner all the way down
	    //using the mouse, we may have not have actually
	    //moved the spinner. In this case, exercise
	    //due diligence and reset our click data
	    iCurrValue = value;
	    iRapidClicks = 0;
	    iChangeRateIndex = 0;
	}
	
	// Kept so the next spinner value can be compared to find its direction.
	iPrevValue = iCurrValue;
	lPrevSpinnerClickTime = lCurrSpinnerClickTime;
	
	return iCurrValue;
    }

    /**
     * Puts back the rejected text and colour so the user can correct what was typed.
     */
    private void doFocusGainedEvent()
    { 
	//restore the saved text and color if the last input was invalid.
	if (err)
	  {
	    spinnerTextBox.setForeground(savedColor);
	    spinnerTextBox.setText(savedText);
	  }
    }

    private void tryNewValue()
    {
      //Attempt to convert the text box value to an integer value,
      //Update the spinner and spinnerTextBox.
      //If the value is not valid, display an error.
      String sNewValue = spinnerTextBox.getText();
      int iNewValue;
      
      //if the text box contains err, then ignore it.
      if (!(err && sNewValue.equals("ERR")) )
      {
	try
	  {
	    iNewValue = Integer.parseInt(sNewValue);
	    
	    // An out-of-range value goes through the same error path as unparsable text.
	    if (iNewValue < iMin || iNewValue > iMax)
		throw new NumberFormatException();
	  }
	catch(NumberFormatException nfe)
	  {
	    //If there was an error, 
	    //save text box color and text.
	    //then set spinner box to err and disable spinner.
	    if (!err)
		savedColor = spinnerTextBox.getForeground();
	    savedText = sNewValue;
	    spinnerTextBox.setForeground(Color.red);
	    spinnerTextBox.setText("ERR");
	    spinner.setEnabled(false);
	    err = true; 
	    
	    return; 
	  }

	if (err) 
	{
	    //If there was an error before, reset spinner.
	    spinner.setEnabled(true);
	    spinnerTextBox.setForeground(savedColor);
	    spinnerTextBox.setText(savedText);
	}
	err = false;

	//Update spinner value
	iCurrValue = iNewValue;
	iPrevValue = iNewValue;
 	// Moves the spinner to the typed value so later clicks step from there.
 	spinner.setScrollInfo(iMin, iMax, iPage, iLine, iNewValue);
	
	updateObject(iNewValue); 
	changeValue(Integer.toString(iNewValue)); 
      }
    }

    private void tryNewRateValue()
    {
      //Attempt to convert the text box value to a double value,
      //Update the spinner and spinnerTextBox.
      //If the value is not valid, display an error.
      String sNewValue = spinnerTextBox.getText();
      double dResult;
      
      //if the text box contains err, then ignore it.
      if (!(err && sNewValue.equals("ERR")) )
      {
	try
	  {
	    dResult =  (Double.valueOf(sNewValue)).doubleValue();

	    if (Double.isNaN(dResult) || dResult < dMin || dResult > dMax)
		throw new NumberFormatException();
	  }
	catch(NumberFormatException nfe)
	  {
	    //If there was an error, 
	    //save text box color and text.
	    //then set spinner box to err and disable spinner.
	    if (!err)
		savedColor = spinnerTextBox.getForeground();
	    savedText = sNewValue;
	    spinnerTextBox.setForeground(Color.red);
	    spinnerTextBox.setText("ERR");
	    spinner.setEnabled(false);
	    err = true; 
	    
	    return; 
	  }

	if (err) 
	{
	    //If there was an error before, reset spinner.
	    spinnerTextBox.setForeground(savedColor);
	    spinnerTextBox.setText(savedText);
	    spinner.setEnabled(true);
	}
	err = false;

	//Update spinner value
	updateRateObject(dResult / dScale); 

	// The .001 keeps rounding errors from truncating down. With min 0.1, delta 0.1 and 0.3 typed,
	// (0.3-0.1)*10 is 1.9999999999999998, which would give 1 instead of 2.
	int iStart = (int)((dResult - dMin) * (1/dDelta) + .001);
	iCurrValue = iStart;
	iPrevValue = iStart;
 	spinner.setScrollInfo(0,iMax,1,1,iStart);

	String s = Double.toString(dResult);
	int j = s.indexOf('.');
	// Keeps one digit after the point by truncating: 2.75 shows as "2.7".
	changeValue(s.substring(0,j+2));
      }
    }

    public void setEnabled(boolean enable)
    {
        spinner.setEnabled(enable);
        spinnerTextBox.setEnabled(enable);
    }

    public boolean getErrorState() 
    {
      return err;
    }

    public void changeValue(String val)
    {
        spinnerTextBox.setText(val);
    }

    public void resetValues()
    {
    }

    public void handleEvent(int iVal) 
    { 
	int value = calculateValue(iVal);

	spinner.setScrollInfo(iMin, iMax, iPage, iLine, value);
	updateObject(value); 
	changeValue(Integer.toString(value));
    }

    public void handleRateEvent(int iVal) 
    {
	int value = calculateValue(iVal);

 	spinner.setScrollInfo(0, iMax, 1, 1, value);

	// Spinner index to value: min 0, delta 0.5, index 3 gives 1.5.
	dResult = dMin + (value * dDelta);
	updateRateObject(dResult / dScale); 

	String s = Double.toString(dResult);
	int j = s.indexOf('.');
	changeValue(s.substring(0,j+2));
    }

    public void handleStringEvent(int index) 
    { 
	updateStringObject(index);
        changeValue(sChoices[index]); 
    }

    /**
     * line must not be zero, because the range is divided by it.
     */
    public void setSpinnerComponent(int min, int max, int page, int line, int index)
    {
        iMin = min; 
        iMax = max; 
        iPage = page; 
        iLine = line; 

	//determine settings to use for specific spinner during use
	ignoreEvents = true;
	// An index of -1 means no value: the spinner sits one step above min and the text is empty.
	if (index == -1)
	{
  	    spinner.setScrollInfo(min, max, page, line, min + line); 
	    spinnerTextBox.setValueText("");
	}
	else
	{
  	    spinner.setScrollInfo(min, max, page, line, index); 
	    spinnerTextBox.setValueText(Integer.toString(index)); 
	}
        ignoreEvents = false;

	//setup private fields
        iPrevValue = (index == -1) ? min + line : index;
	// Counts the decimal digits in the number of line steps. Range 0..1000 with line 1 gives 4
	// digits, so the step sizes are 1, 10, 100 and 1000.
	int digits = 1;
	int intervals = (max - min) / line;
	int power = 10;

        while (intervals > (power-1))
        {
	    digits += 1;
	    intervals = intervals / power;
        }

        //Initialize table for counting intervals based
        //on number of clicks for each order of magnitude.
	//iChangeRateTable is used to correlate the current
	//spinner click with the current count interval.
	//iChangeRateSize is used to increase the
	//interval size.
        iChangeRateTable = new int[digits]; 
        iChangeRateSize = new int[digits]; 
	int value = line;

        for (int i = 0; i < digits; i++)
        {
            // Eight rapid clicks at each size before moving to the next larger size.
            iChangeRateTable[i] = power - 2;
            iChangeRateSize[i] = value;
	    value = value * power;
        }
    }

    public void setSpinnerComponent(double min, double max, double delta, double scale, double start)
    {
        dMin = min; 
        dMax = max; 
        dDelta = delta; 
        dScale = scale; 
        dStart = start;
	dDisplayStart = start * scale;

	//determine settings to use for specific spinner during use
	ignoreEvents = true;
	int iStart;
	// Number of delta steps in the range. Min 0, max 10, delta 0.5 gives 20 + .001, which
	// truncates to 20; the .001 keeps rounding errors from truncating down.
	iMax = (int)((dMax - dMin) * (1/dDelta) + .001);
	if (start == -1)
	{
	    iStart = 1;
	    spinnerTextBox.setValueText("");
	}
	else
	{
	    // Start index is taken from the scaled start, so it is in displayed units.
	    iStart = (int)((dDisplayStart - dMin) * (1/dDelta) + .5);

	    spinnerTextBox.setValueText(Double.toString(dDisplayStart)); 
	}
	// In decimal mode the spinner always runs 0..iMax with step 1. Values are derived from the
	// index.
	spinner.setScrollInfo(0, iMax, 1, 1, iStart);
        ignoreEvents = false;

	//determine private fields
        iPrevValue = iStart;
	int digits = 1;
	int intervals = iMax;
	int power = 10;

        while (intervals > (power-1))
        {
	    digits += 1;
	    intervals = intervals / power;
        }

        //Initialize table for counting intervals based
        //on number of clicks for each order of magnitude.
	//iChangeRateTable is used to correlate the current
	//spinner click with the current count interval.
	//iChangeRateSize is used to increase the
	//interval size.
        iChangeRateTable = new int[digits]; 
        iChangeRateSize = new int[digits]; 
	// Sizes count spinner steps, not decimal units, so they start at 1.
	int value = 1;

        for (int i = 0; i < digits; i++)
        {
            iChangeRateTable[i] = power - 2;
            iChangeRateSize[i] = value;
            value = value * power;
        }
    }


    public void setSpinnerComponent(String sChoices[], int start)
    {
        this.sChoices = sChoices;

	spinnerTextBox.setText(sChoices[start]);
	spinner.setScrollInfo(0,sChoices.length-1,1,1,start);
    }

    public void updateRateObject(double x)
    {
    }

    public void updateObject(int x)
    {
    }

    public void updateStringObject(int x)
    {
    }

    public void setFieldSize(Dimension size)
    {
        spinnerTextBox.setFieldSize(size);
    }
}
