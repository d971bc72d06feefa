package com.lornetor.myimageuploader.utils;

import javax.swing.SwingUtilities;

/**
  * An abstract class for executing a task off the Swing event thread.
  * Subclasses must override <code>doInBackground</code> to perform the task.
  * When ready to execute, call <code>execute</code>.
  *
  */
public abstract class BackgroundTask
{
	/**
	  * This abstract method must be overriden by subclasses to
	  * execute the desired task as a background thread.
	 */
	public abstract Object doInBackground();
	
	/**
	  * This is the thread holder that holds this task's worker thread.
	 */
	private ThreadHolder threadHolder;
	
	/**
	  * Interrupt the current background task.
	 */
	public final void cancel()
	{
		Thread thread = threadHolder.getThread();
		if ( thread != null )
		{
			thread.interrupt();
		}
		threadHolder.clearThread();
	}
	
	/**
	  * Set up the appropriate classes and methods to perform
	  * a background task.
	 */
	public BackgroundTask()
	{
		/**
		  * Holds a runnable to be called by the Swing event thread
		  * when the worker thread is done with doInBackground
		 */
		final Runnable emptyTask =  new Runnable()
		{
			public final void run()
			{
				// Empty method, not used
			}
		};
		/**
		  * This method contains the actual worker thread's task.
		 */
		final Runnable workerTask = new Runnable()
		{
			public final void run()
			{
				try
				{
					doInBackground();
				} finally
				{
					// Clearing the holder after the task ends stops a later execute or cancel from
					// touching the finished thread.
					threadHolder.clearThread();
				}
				// Runs an empty task on the event thread once work is done.
				SwingUtilities.invokeLater( emptyTask );
			}
		};
		Thread thread = new Thread( workerTask );
		threadHolder = new ThreadHolder( thread );
	}
	
	/**
	  * Execute the background task, it runs
	  * <code>doInBackground</code>
	 */
	public final void execute()
	{
		// Thread starts once; after cancel or completion the holder is empty and execute does
		// nothing, and calling it twice while running throws IllegalThreadStateException.
		Thread thread = threadHolder.getThread();
		if ( thread != null )
		{
			thread.start();
		}
	}
	
	/**
	  * Simple method for holding a thread while providing some
	  * thread safety for getting and clearing the worker thread.
	 */
	private static final class ThreadHolder
	{
		/**
		  * The thread that this object holds.
		 */
		private Thread thread;
		/**
		  * Initializes the worker thread that this object holds.
		 */
		ThreadHolder( Thread thread )
		{
			this.thread = thread;
		}
		/**
		  * Returns the thread that this object holds.
		 */
		final synchronized Thread getThread()
		{
			return thread;
		}
		/**
		  * Clears the thread that this object holds.
		 */
		final synchronized void clearThread()
		{
			thread = null;
		}
	}
}
