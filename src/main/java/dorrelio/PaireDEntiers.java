/*
 * Holds two ints in public, mutable fields A and B.
 */
package dorrelio;

public class PaireDEntiers 
{
	public int A;
	public int B;
	public PaireDEntiers(int a, int b)
	{
		A = a;
		B = b;
	}
}
