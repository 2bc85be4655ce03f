/*
 * Groups a task's properties: general information built from an image name, performance data,
 * exchange objects, and an optional connection. Each getter returns the held instance itself, and
 * each setter replaces it without copying.
 */
package rules.tree.properties;

import java.io.Serializable;

/**
 * List of properties
 */
public class PropertiesList implements Serializable {

	private static final long serialVersionUID = 3256723996018947124L;

	/** General information of properties */
	private General generalInfo;
	/** Performance information of properties */
	private Performance time;
	/** Objects of properties */
	private Objects objects;
	/** Connection of properties */
	private Connection connection;

	public PropertiesList(String image) {
		generalInfo = new General(image);
		time = new Performance();
		objects = new Objects();
		// Callers of getConnection must handle null, since no connection exists until
		// setConnection is called.
		connection = null;
	}

	public void setConnection(final Connection c) {
		connection = c;
	}

	public Connection getConnection() {
		return connection;
	}

	public General getGeneralInfo() {
		return generalInfo;
	}

	public void setGeneralInfo(final General gi) {
		generalInfo = gi;
	}

	public Performance getPerformance() {
		return time;
	}

	public void setPerformance(final Performance pt) {
		time = pt;
	}

	public Objects getObjects() {
		return objects;
	}

	public void setObjects(final Objects obj) {
		objects = obj;
	}

}
