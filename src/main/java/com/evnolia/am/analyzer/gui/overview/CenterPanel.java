/*
 * Lays out the analyzer overview as a vertical split pane, with the context tree on top and the
 * event list below, and keeps the frame's status bar clock and JVM memory readout current. The
 * constructor builds both halves and registers the panel for content changes through ConsoleStub.
 * The first validateTree call queues two jobs on the event thread: placing the divider, then
 * marking the panel ready and starting the periodic status bar task. After that, resource change
 * codes go to the context tree, while home node suspend and resume codes stop and restart the
 * periodic task.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.GUITimers;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeControl;
import com.evnolia.am.analyzer.gui.overview.eventlist.EventListControl;
import com.evnolia.am.data.AvailManDB;
import com.evnolia.am.data.Node;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.gui.custom.AM_UnfairSplit;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JSplitPane;
import com.evnolia.am.lib.task.PeriodicTasks;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.HomeNode;

import java.awt.Point;
import java.util.concurrent.ScheduledFuture;

import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

	public class CenterPanel extends AM_JSplitPane implements ContentListener {
		private AnalyzerSession aSession;
		private Runnable aStatusBarClockUpdater;
		/**
		 * Handle of the scheduled status bar task; it is cancelled before a new one is started.
		 */
		private ScheduledFuture aStatusBarClockTask;
		/**
		 * Checked by the status bar runnable at the start of each run; false makes it return
		 * without touching the frame, so disabling takes effect even if the scheduler fires once
		 * more.
		 */
		private boolean zUpdatesAreEnabled;
	
	// controls in the upper half
		private AM_JSplitPane aUpperPart;
		private ContextTreeControl aContextTree;
		
	// controls in the lower half
		private EventListControl aEventDisplay;
		
	// initial divider locations
		private boolean zPanelIsReady;
		/**
		 * True until the first validateTree call claims it, so the divider and periodic setup
		 * happen only once.
		 */
		private boolean zValidateIsFirst;
		/**
		 * Proportions from 0 to 1 given to the first component of a split; zInitialEntireDiv is
		 * the one applied to this pane's divider.
		 */
		private double
			zInitialUpperDiv,
			zInitialEntireDiv;
		
	// text areas for discovery and list composition
		private AM_JScrollPane aConsoleWrapper;
		private DiscoveryConsole
			aDiscoveryHack,
			aEventHistory;
			
		/**
		 * Becomes true on the event thread after the first validation, just before the periodic
		 * task starts.
		 */
		public boolean getPanelIsReady() { return zPanelIsReady; }
		
		public CenterPanel(AnalyzerSession maSession, AM_JFrame maFrame) {
			zInitialUpperDiv = .40;
			zInitialEntireDiv = .50;
			aSession = maSession;
			
			setOrientation(JSplitPane.VERTICAL_SPLIT);
			
		// the object tree is in the upper half
			aContextTree = new ContextTreeControl(aSession);
			zPanelIsReady = false;
			zValidateIsFirst = true;
	
		// the list of events is in the lower half
			aEventDisplay = new EventListControl(maSession, maFrame);
			aEventDisplay.workaroundFlakyJIT();
		
			AM_UnfairSplit faGreedSuppressor;
			faGreedSuppressor = new AM_UnfairSplit(
				SwingConstants.RIGHT, null, aEventDisplay);
				
		// assemble upper and lower control areas into the entire panel
			setTopComponent(aContextTree);
			setBottomComponent(faGreedSuppressor);
			setDividerSize(4);
			
			// Stays false until enablePanelPeriodic runs after the first validation.
			zUpdatesAreEnabled = false;
			
			// Registers this panel so that content changes arrive through handleContentChange.
			ConsoleStub.attachContentListeners(this);
			}
			
		protected void validateTree() {
			boolean
				fzNeedSuperCall = true,
				fzNeedEnablePeriodic = false,
				fzNeedDividerWorkaround = false;
			// The unsynchronized check keeps later validations cheap; the flag is read and cleared
			// again under the lock, so only one caller gets the one-time work even if two
			// validations race.
			if (zValidateIsFirst) {
				synchronized (this) {
					fzNeedEnablePeriodic = zValidateIsFirst;
					fzNeedDividerWorkaround = zValidateIsFirst;
					zValidateIsFirst = false;		// simulate "one-shot" firing
					}
				if (fzNeedDividerWorkaround) {
				// on the first validation, apply the initial divider
				// location later on the event thread
					if (LibParameters.get_KNOWN_ANOMALIES_FLG())
						StatusLogger.postStatus("CenterPanel.validateTree() first");
					// Deferred so that the divider is set after this layout pass has given the
					// pane a size.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							fix_bug_4182558();
							}
						});
					}
				if (fzNeedEnablePeriodic) {
					// Queued after the divider job, so it runs after that job on the event thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							zPanelIsReady = true;
							enablePanelPeriodic();
							}
						});
					}
				}
			if (fzNeedSuperCall) super.validateTree();
			}
		
		/**
		 * setDividerLocation(double) works from the pane's current size, so it is applied now and
		 * again after the queued events; with zInitialEntireDiv at 0.5 the divider lands halfway
		 * down the pane.
		 */
		void fix_bug_4182558() {
		// set the divider location now and once more after pending events
			if (LibParameters.get_KNOWN_ANOMALIES_FLG())
				StatusLogger.postStatus("CenterPanel.fix_bug_4182558()");
			setDividerLocation( zInitialEntireDiv);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() { setDividerLocation( zInitialEntireDiv); }
				});
			}
	
		/**
		 * Each call cancels the task started by the previous call, then starts a new one with no
		 * delay, repeating every HOME_NODE_PANEL_UPDATE_PERIOD.
		 */
		protected void enablePanelPeriodic() {
			// Cancelling first keeps a single clock task scheduled when resume notices repeat.
			if (aStatusBarClockTask != null)
				PeriodicTasks.cancelPeriodicTask(aStatusBarClockTask);
			zUpdatesAreEnabled = true;
			
			// status bar code for JVM memory and time of day
			aStatusBarClockUpdater = new Runnable() {
				public void run() {
					if (!zUpdatesAreEnabled) return;
					
					// Offsets 11, 14 and 17 pick out the two-digit hour, minute and second fields,
					// so this relies on the timestamp keeping that layout.
					String sTime = FormatDateTime.getFullTimestamp();
					AvailManFrame faTheFrame;
					faTheFrame = (AvailManFrame) aSession.getSessionFrame();
					// The session may have no frame, in which case nothing is updated.
					if (null != faTheFrame) {
						faTheFrame.setHH_MM_SS(
							sTime.substring(11, 13),
							sTime.substring(14, 16),
							sTime.substring(17, 19));
						long
							fzFreeMemory, fzMaxMemory, fzTotalMemory,
							fzMemoryMax, fzUsedMemory;
						fzFreeMemory = Runtime.getRuntime().freeMemory();
						fzMaxMemory = Runtime.getRuntime().maxMemory();
						fzTotalMemory = Runtime.getRuntime().totalMemory();
						// The reported ceiling is the larger of the heap limit and the current
						// heap size. Used memory is the current heap minus its free part: a 256 MB
						// heap with 100 MB free shows 156 MB used against a 512 MB limit.
						fzMemoryMax = fzMaxMemory;
						if (fzMemoryMax < fzTotalMemory)
							fzMemoryMax = fzTotalMemory;
						fzUsedMemory = fzTotalMemory - fzFreeMemory;
						faTheFrame.setAnalyzerJVMMemory(fzUsedMemory, fzMemoryMax);
						}
					}
				};
			// Runs at once, then repeats at the home node panel period.
			aStatusBarClockTask = PeriodicTasks.startPeriodicTask(
				aStatusBarClockUpdater,
				0L,
				GUITimers.HOME_NODE_PANEL_UPDATE_PERIOD);
			}
		
		protected void disablePanelPeriodic() {
			// stop periodicity
			if (aStatusBarClockUpdater != null)
				PeriodicTasks.stopPeriodicTask(aStatusBarClockUpdater);
			
			// Cleared after the stop request, so any later run of the updater returns at once.
			zUpdatesAreEnabled = false;
			}
		
		public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
			// Rounds the code down to a multiple of CL_MODULUS to find its family; with a modulus
			// of 100, code 307 gives base 300. Codes of other families fall through and are
			// ignored.
			int mzChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);
			switch (mzChangeBase) {
				case AvailManDB.RDB_CHANGE_BASE:
					handleResourceChange(mzChangeCode, mvReferences);			
					break;
					
				case Node.KNOD_CHANGE_BASE:
					// Only notices whose first reference is the home node control the status bar
					// task.
					if (mvReferences[0] instanceof HomeNode) {
						if (LibParameters.get_EXCEPTION_DEBUG_FLG())
							StatusLogger.postStatus(
								"HomeNode sends change notice: " + mzChangeCode);
						if (Node.KNOD_RESUME_TASKS == mzChangeCode)
							enablePanelPeriodic();
						else if (Node.KNOD_SUSPEND_TASKS == mzChangeCode)
							disablePanelPeriodic();
						}
					break;
				}
			}
		private void handleResourceChange(int mzChangeCode, Object[] mvReferences) {
			switch (mzChangeCode) {
				case AvailManDB.RDB_DISCOVERY_STRING:
					// nothing to do here
					break;
					
				case AvailManDB.RDB_CREATE_CONTEXT:
					aContextTree.handleCreateContext(mvReferences[0]);
					break;
					
				case AvailManDB.RDB_DESTROY_CONTEXT:
					aContextTree.handleDestroyContext(mvReferences[0]);
					break;
					
				case AvailManDB.RDB_BIND_CONTEXT:
					// Bind, unbind and node unbind notices need a Node as their second reference;
					// any other value is dropped, and reported only when exception debugging is
					// on.
					if (mvReferences[1] instanceof Node)
						aContextTree.handleBindContext(mvReferences[0], (Node) mvReferences[1]);
					else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
						StatusLogger.postStatus(
							"CenterPanel.hRC() - unexpected vRefs[1] for " +
							"RDB_BIND_CONTEXT:  " + mvReferences[1]);
					break;
					
				case AvailManDB.RDB_UNBIND_CONTEXT:
					if (mvReferences[1] instanceof Node)
						aContextTree.handleUnbindContext(mvReferences[0], (Node) mvReferences[1]);
					else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
						StatusLogger.postStatus(
							"CenterPanel.hRC() - unexpected vRefs[1] for " +
							"RDB_UNBIND_CONTEXT:  " + mvReferences[1]);
					break;
				case AvailManDB.RDB_UNBIND_NODE_CONTEXT:
					if (mvReferences[1] instanceof Node)
						aContextTree.handleUnbindNodeContext(mvReferences[0], (Node) mvReferences[1]);
					else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
						StatusLogger.postStatus(
							"CenterPanel.hRC() - unexpected vRefs[1] for " +
							"RDB_UNBIND_NODE_CONTEXT:  " + mvReferences[1]);
					break;
					
				default:
					// Unknown resource codes are reported whatever the debug flags say.
					StatusLogger.postStatus(
						"CenterPanel.hRC() - unexpected RDB_CHANGE_BASE code: " + mzChangeCode);
				}
			}
		private void handleEventChange(int mzChangeCode, Object[] mvReferences) {
			switch (mzChangeCode) {
				case EventDistributor.ETAB_HISTORY_STRING:
				case EventDistributor.ETAB_ADD_EVENT:
				case EventDistributor.ETAB_REMOVE_EVENT:
					break;

				default:
					StatusLogger.postStatus(
						"CenterPanel.hRC() - unexpected ETAB_CHANGE_BASE code: " + mzChangeCode);
				}
			}
		
		protected void finalize() throws Throwable {
			// Stops the status bar task when the panel is collected.
			disablePanelPeriodic();
			super.finalize();
			}
		
		public ContextTreeControl getContextTree() {
			return aContextTree;
			}
		
		public void createGroupOverviewWindow(Point p) {
			aContextTree.createGroupOverviewWindow(p);
			}
			
		public EventListControl getEventDisplay() {
			return aEventDisplay;
			}
			
		public void setUpperDivision(int fiLeft, int fiRight) {
			double
				fdLeft = fiLeft,
				fdRight = fiRight;
			// Stores the left share of the upper split: 2 and 3 give 0.4, and two zeros give NaN.
			zInitialUpperDiv = (fdLeft/(fiLeft+fiRight));
			}
		public void setVerticalDivision(int fiUpper, int fiLower) {
			double
				fdUpper = fiUpper,
				fdLower = fiLower;
			// The sum is a double, so the division does not truncate: 3 and 1 give 0.75, the value
			// that setDividerLocations applies.
			zInitialEntireDiv = (fiUpper/(fdUpper+fdLower));
			}
		public void setDividerLocations() {
			setDividerLocation(zInitialEntireDiv);
			}
		}
