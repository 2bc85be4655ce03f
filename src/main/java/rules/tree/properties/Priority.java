/*
 * Maps the priority codes of task relations to display images, to canonical names, and back again.
 * The codes run from ENEBLINGWITHINFO (2) to CHOICE (10), and DEFAULT (-1) means none.
 * getStringPriority gives the canonical name, while getIntPriority accepts either that name or one
 * of several alternative labels, translating the labels first. Images are loaded once when the
 * class initializes.
 */
package rules.tree.properties;

import java.io.File;

import javax.swing.ImageIcon;

import utils.CTTEutility;

/**
 * Status of priority
 */
public class Priority {
	// status
	public static final int CHOICE = 10;
	public static final int ORDERINDENPENDENCY = 9;
	public static final int CONCURRENT = 8;
	public static final int CONCURRENTWITHINFO = 7;
	/**
	 * CTTPARALLEL is named CTTEutility.PARALLEL, "Parallel", in getStringPriority and getIntPriority.
	 */
	public static final int CTTPARALLEL = 6;
	public static final int CTTDISABLING = 5;
	public static final int SUSPENDRESUME = 4;
	public static final int ENABLING = 3;
	public static final int ENEBLINGWITHINFO = 2;
	public static final int DEFAULT = -1;

	/*
	 * images for priority
	 */

	private final static ImageIcon CHOICE_IMG = CTTEutility.createImageIcon("images" + File.separator + "choice_.gif");
	private final static ImageIcon ORDERINDENPENDENCY_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "order_.gif");
	private final static ImageIcon CONCURRENT_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "interleave_.gif");
	private final static ImageIcon CONCURRENTWITHINFO_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "sincro_.gif");
	private final static ImageIcon PARALLEL_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "fullsincro_.gif");
	private final static ImageIcon CTTDISABLING_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "disabling_.gif");
	private final static ImageIcon SUSPENDRESUME_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "suspend_.gif");
	private final static ImageIcon ENABLING_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "enabling_.gif");
	private final static ImageIcon ENEBLINGWITHINFO_IMG = CTTEutility.createImageIcon("images" + File.separator
			+ "enablinginfo_.gif");

	private final static String DEFAULT_S = "No priority";

	/**
	 * HP and WP are the height and width of the choice image alone; the other icons' sizes are not
	 * checked.
	 */
	public final static int HP = CHOICE_IMG.getIconHeight();
	public final static int WP = CHOICE_IMG.getIconWidth();

	/**
	 * CHOICE has the highest value and ENEBLINGWITHINFO the lowest of the nine codes, so these two
	 * methods bound them; DEFAULT lies outside this range.
	 */
	public static int maxPriority() {
		return CHOICE;
	}

	public static int minPriority() {
		return ENEBLINGWITHINFO;
	}

	/**
	 * Returns null for DEFAULT or any unknown code.
	 */
	public static ImageIcon getPriorityImage(final int p) {
		switch (p) {
		case CHOICE:
			return CHOICE_IMG;
		case ORDERINDENPENDENCY:
			return ORDERINDENPENDENCY_IMG;
		case CONCURRENT:
			return CONCURRENT_IMG;
		case CONCURRENTWITHINFO:
			return CONCURRENTWITHINFO_IMG;
		case CTTPARALLEL:
			return PARALLEL_IMG;
		case CTTDISABLING:
			return CTTDISABLING_IMG;
		case SUSPENDRESUME:
			return SUSPENDRESUME_IMG;
		case ENABLING:
			return ENABLING_IMG;
		case ENEBLINGWITHINFO:
			return ENEBLINGWITHINFO_IMG;
		}
		return null;
	}

	/**
	 * Unknown codes, DEFAULT included, give "No priority".
	 */
	public static String getStringPriority(final int p) {
		switch (p) {
		case CHOICE:
			return "Choice";
		case ORDERINDENPENDENCY:
			return "OrderIndependence";
		case CONCURRENT:
			return "Interleaving";
		case CONCURRENTWITHINFO:
			return "Synchronization";
		case CTTPARALLEL:
			return CTTEutility.PARALLEL;
		case CTTDISABLING:
			return "Disabling";
		case SUSPENDRESUME:
			return "SuspendResume";
		case ENABLING:
			return "SequentialEnabling";
		case ENEBLINGWITHINFO:
			return "SequentialEnablingInfo";
		}
		return DEFAULT_S;
	}

	/**
	 * Maps alternative labels to canonical names, ignoring case: for example, "concurrent" becomes
	 * "Interleaving". Any other string, canonical names included, is returned unchanged, so
	 * getIntPriority matches it exactly.
	 */
	private static String translate(String s) {
		if (s.compareToIgnoreCase("Enabling") == 0)
			return "SequentialEnabling";
		if (s.compareToIgnoreCase("Enabling with info exchange") == 0)
			return "SequentialEnablingInfo";
		if (s.compareToIgnoreCase("Choice") == 0)
			return "Choice";
		if (s.compareToIgnoreCase("Order Independency") == 0)
			return "OrderIndependence";
		if (s.compareToIgnoreCase("Concurrent") == 0)
			return "Interleaving";
		if (s.compareToIgnoreCase("Concurrent with info exchange") == 0)
			return "Synchronization";

		if (s.compareToIgnoreCase("CTT Disabling") == 0)
			return "Disabling";
		if (s.compareToIgnoreCase("Suspend/Resume") == 0)
			return "SuspendResume";
		return s;

	}

	/**
	 * Names are compared with case after translate, so "interleaving" gives DEFAULT while
	 * "Concurrent" gives CONCURRENT. A null argument throws NullPointerException in translate.
	 */
	public static int getIntPriority(String s) {
		String p = translate(s);
		if (p.equals("Choice"))
			return CHOICE;
		if (p.equals("OrderIndependence"))
			return ORDERINDENPENDENCY;

		if (p.equals("Interleaving"))
			return CONCURRENT;
		if (p.equals("Synchronization"))
			return CONCURRENTWITHINFO;
		// Parallel has no alternative label in translate, so only CTTEutility.PARALLEL itself
		// matches.
		if (p.equals(CTTEutility.PARALLEL))
			return CTTPARALLEL;
		if (p.equals("Disabling"))
			return CTTDISABLING;
		if (p.equals("SuspendResume"))
			return SUSPENDRESUME;

		if (p.equals("SequentialEnabling"))
			return ENABLING;
		if (p.equals("SequentialEnablingInfo"))
			return ENEBLINGWITHINFO;
		return DEFAULT;
	}
}
