/*
 * Builds random permutations of 0..n-1 by rejection sampling, redrawing each slot until it lands
 * on an unused value.
 */
package com.game.support;

import java.util.Random;

public class RandProductor {

	Random random=new Random();
	public int[] randomP(int n)
	{
		int[] ans=new int[n];
		boolean[] hash=new boolean[n];
		
		for(int i=0;i<n;i++)
		{
			do
			{
				ans[i]=nextInt(n);
			}while(hash[ans[i]]==true);
			hash[ans[i]]=true;
		}
		// If every position holds its own index, positions 1 and 2 are swapped; for example, n=4
		// with result 0,1,2,3 becomes 0,2,1,3.
		boolean notSame=false;
		for(int i=0;i<n;i++)
		{
			if(ans[i]!=i)
				notSame=true;
		}
		if(notSame==false)
		{
			ans[1]=2;
			ans[2]=1;
		}
		return ans;
	}
	public int nextInt(int n)
	{
		return random.nextInt(n);
	}
}
