package dorrelio;

//on le met dans la frame ou se construit le programme

public class Thread_de_Frame extends Thread
{
	Programme prog;
	public Thread_de_Frame(Programme prog_)
	{
		prog = prog_;
	}
	
	@Override
	public void run()
	{
		System.out.println("construction du " + getName());
		// This runs construire off the event thread, so its sleeps do not block repaints.
		prog.pan.construire();
	}
}
