/*
 * Polls every 50 ms until the language panel's langue field becomes non-empty, then the thread
 * ends.
 */
package dorrelio;

public class Thread_test_langue extends Thread
{
	private Panneau_langues panL;
	public Thread_test_langue(Panneau_langues panL_)
	{
		panL = panL_;
	}
	
	@Override
	public void run()
	{
		//attend qu'une langue soit choisie
		while(panL.langue.equals("") == true)
		{
			try{Thread.currentThread().sleep(50);}
			catch(Exception e){}
		}
	}
}
