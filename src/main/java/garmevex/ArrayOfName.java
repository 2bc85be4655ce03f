/*
 * Fixed-size list of names in which every slot starts as an empty string. Slots are filled either
 * by explicit index or by add_name, which writes after its own previous write. in_list scans the
 * whole capacity, so unfilled empty slots also match "".
 */
package garmevex;

import java.io.Serializable;

public class ArrayOfName implements Serializable
{
	private int count;
	private int countApp = 0;
	private String[] name;
	
	public ArrayOfName (int i)
	{
		count=i;
		name=new String[count];
		for(int j=0;j<count;j++)
			name[j]="";
	}
	public void set_name(String s,int i)
	{
		name[i]=new String(s);
	}
	public void add_name(String s)
	{
		name[countApp++]=new String(s);
	}
	public String get_name(int index)
	{
		return name[index];
	}
	public int get_num_foglie()
	{
		return count;
	}
	public int get_count()
	{
		return count;
	}
	public boolean in_list(String s)
	{
		int i=0;
		while(i<count)
		{
			if(get_name(i++).equals(s))
				return true;
		}
		return false;
	}
	public void print()
	{
		for(int i=0;i<count;i++)
			System.out.println(i+") Nome = "+name[i]);
	}
}
