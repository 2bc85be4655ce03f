/*
 * Pairs a task with a role name; both fields start null.
 */
package garmevex;

import rules.tree.Task;

public class C_Taskd_NomeRole {
	
	public Task taskd = null;
	public String nomeRole = null;

	public C_Taskd_NomeRole() {
	}
}
