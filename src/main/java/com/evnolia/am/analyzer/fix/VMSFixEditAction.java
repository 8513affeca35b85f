/*
 * Holds the state of one fix request that a ModelEditor tracks: the content key given at
 * construction, and the fix type, sent and return times, return status, message, return value and
 * completion flag. The fields are written through plain setters and read back through getters, and
 * postEdit only hands off to EditAction's schedule(). The content key has no setter, so it stays
 * fixed for the life of the action.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;

/**
 * <p>This class (and supporting classes) encapsulate operational information for use with 
 * the <code>ModelEditor</code> mechanism.</p>
 * @see com.evnolia.am.lib.gui.EditAction
 * @see com.evnolia.am.lib.gui.ModelEditor
 */
class VMSFixEditAction extends EditAction
	{
	/**
	 * Key of the fix content this action belongs to; it is set once by the constructor and only
	 * read after that.
	 */
	private int iContentKey;
	private FixType fixType;
	private long lFixSentTime;
	private long lFixReturnTime;
	private int iFixStatus;
	private String sFixReturnStatusMsg;
	private int iFixReturnValue;
	/**
	 * Starts false and changes only through setFixCompleted; isFixComplete reports it.
	 */
	private boolean bFixCompleted;

	public int getContentKey()
		{
		return iContentKey;
		}

        public String getFixReturnStatusMsg()
                {
                return sFixReturnStatusMsg;
                }
  
      	public FixType getFixType()
                {
                return fixType;
                }

	public long getFixSentTime()
		{
		return lFixSentTime;
		}

	public long getFixReturnTime()
		{
		return lFixReturnTime;
		}

	public int getFixReturnStatus()
		{
		return iFixStatus;
		}

	public int getFixReturnValue()
		{
		return iFixReturnValue;
		}

	public boolean isFixComplete()
		{
		return bFixCompleted;
		}

	public void setFixReturnStatusMsg(String sMsg)
               {
               this.sFixReturnStatusMsg = sMsg;
               }

	public void setFixType(FixType fixType)
		{
		this.fixType = fixType;
		}

	public void setFixSentTime(long lFixSentTime)
		{
		this.lFixSentTime = lFixSentTime;
		}

	public void setFixReturnTime(long lFixReturnTime)
		{
		this.lFixReturnTime = lFixReturnTime;
		}

	public void setFixReturnStatus(int iFixStatus)
		{
		this.iFixStatus = iFixStatus;
		}

	public void setFixReturnValue(int iFixReturnValue)
		{
		this.iFixReturnValue = iFixReturnValue;
		}

	public void setFixCompleted(boolean bFixCompleted)
		{
		this.bFixCompleted = bFixCompleted;
		}

	public VMSFixEditAction(ModelEditor fixModelEditor, int iContentKey)
		{
		super(fixModelEditor);
		this.iContentKey = iContentKey;
		}

	/**
	 * Hands off to EditAction.schedule() without reading or changing any of the fix fields set on
	 * this action.
	 */
	public void postEdit()
		{
		schedule();
		}

	}
