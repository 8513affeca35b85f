/*
 * Runs shutdown on its own thread, which the frame constructor starts. With a frame it unloads the
 * frame's page; otherwise it quenches the session before hide and, for a total shutdown, after
 * hide as well.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;

public class FrameShutdown implements Runnable {
	private AnalyzerSession aAM_Session;
	private AvailManFrame aAM_Frame;
	private boolean
		bCancelIsPossible,
		bShutdownIsTotal;
	private Thread aShutdownThread;

	public FrameShutdown(AnalyzerSession maApplet) {
			// this old version not supported in this case
		throw new Error("AnalyzerSession no longer is based on Applet");
		}
		
	public FrameShutdown(AnalyzerSession maSession, AvailManFrame maFrame) {
		aAM_Session = maSession;
		aAM_Frame = maFrame;
		bCancelIsPossible = false;
		bShutdownIsTotal = true;
		aShutdownThread = new Thread(this, "Shutdown Thread");
		aShutdownThread.start();
		}

	/**
	 * Interrupts a pending delay and waits for the shutdown thread to finish.
	 */
	public void shutdownAtOnceAndTotally() {
		bCancelIsPossible = false;
		bShutdownIsTotal = true;
		if (aShutdownThread.isAlive())
			aShutdownThread.interrupt();
		try {
			aShutdownThread.join();
			} catch (InterruptedException e) { }
		}
		
	// runs on the shutdown thread
	public void run() {
		// The 3-second pause applies only when cancelling is allowed, and an interrupt ends it
		// early.
		if (bCancelIsPossible) {
			try {
				Thread.sleep(3000L);
				} catch (InterruptedException e) { }
			}
		if (null != aAM_Frame) {
			aAM_Frame.finalUnloadPage();
			}
		else {
			aAM_Session.quenchBeforeHide();
			if (bShutdownIsTotal)
				aAM_Session.quenchAfterHide();
			}
		}
	}
