/*
 * Holds constant int arrays of attribute ids, each grouping the ids for one styled lookup, plus
 * one array built from named resource references. Nothing here runs; every array is created once
 * when the class is initialised and is then shared by all users. Each numeric array lists its ids
 * in ascending order, and several ids recur across arrays, so each array is a separate list rather
 * than a slice of another.
 */
package app.attributes;

// Attribute id arrays used for styled attribute lookups
public final class AttrSets {
  /**
   * Two ids. Inserting or removing an entry in any array here shifts the index of every later
   * entry, so edits must keep the existing order and positions.
   */
  public static final int[] attrSet01 = new int[] {
    2130969118, 2130969119
  };
  /**
   * final fixes only the reference: the elements of this and every other array here can still be
   * overwritten at run time, and such a change is seen by all users.
   */
  public static final int[] attrSet02 = new int[] {
    2130968640, 2130968650, 2130968652, 2130968998, 2130969174, 2130969227, 2130969512
  };
  public static final int[] attrSet03 = new int[] {
    2130969026
  };
  /**
   * Eighteen ids: two small values first, then sixteen larger ones, keeping the ascending order.
   */
  public static final int[] attrSet04 = new int[] {
    16843039, 16843840, 2130968648, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667, 2130968975, 2130969238, 2130969240, 2130969241, 2130969244, 2130969313, 2130969316
  };
  /**
   * Forty-two ids, the second longest array here after attrSet34.
   */
  public static final int[] attrSet05 = new int[] {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968713, 2130968714, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968735, 2130968736, 2130968737, 2130968739, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968902, 2130968989, 2130969001, 2130969005, 2130969295, 2130969313, 2130969316, 2130969323, 2130969437, 2130969441
  };
  public static final int[] attrSet06 = new int[] {
    2130968712, 2130968731, 2130968732, 2130968733, 2130969311, 2130969333, 2130969334
  };
  public static final int[] attrSet07 = new int[] {
    2130968744, 2130968747
  };
  public static final int[] attrSet08 = new int[] {
    2130968745, 2130969166, 2130969312
  };
  /**
   * Its first id on its own forms attrSet10; the two arrays are separate, so changing that id
   * means updating both.
   */
  public static final int[] attrSet09 = new int[] {
    2130968657, 2130968658
  };
  public static final int[] attrSet10 = new int[] {
    2130968657
  };
  public static final int[] attrSet11 = new int[] {
    2130969040, 2130969124
  };
  public static final int[] attrSet12 = new int[] {
    16843017, 16843264, 2130968972
  };
  public static final int[] attrSet13 = new int[] {
    16843296
  };
  public static final int[] attrSet14 = new int[] {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968648, 2130968649, 2130968816, 2130968887, 2130969000, 2130969002, 2130969003, 2130969004, 2130969006, 2130969007, 2130969295, 2130969313, 2130969316, 2130969363, 2130969364
  };
  public static final int[] attrSet15 = new int[] {
    2130968711, 2130969311, 2130969334
  };
  public static final int[] attrSet16 = new int[] {
    16843277, 2130968843, 2130968844, 2130968845, 2130968846, 2130969225, 2130969283, 2130969535, 2130969536, 2130969537
  };
  /**
   * Shares its first four ids, 16843191 to 16843194, with attrSet14.
   */
  public static final int[] attrSet17 = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969024, 2130969033, 2130969034, 2130969041, 2130969042, 2130969046
  };
  /**
   * Same two ids in the same order as attrSet19, but a distinct array object, so editing one
   * leaves the other unchanged.
   */
  public static final int[] attrSet18 = new int[] {
    2130968698, 2130969509
  };
  public static final int[] attrSet19 = new int[] {
    2130968698, 2130969509
  };
  /**
   * Holds only the pair 2130969313, 2130969316, which also appears, in this order, in attrSet04,
   * attrSet05, attrSet14, attrSet25 and attrSet34.
   */
  public static final int[] attrSet20 = new int[] {
    2130969313, 2130969316
  };
  public static final int[] attrSet21 = new int[] {
    16843958, 16844159, 2130969123
  };
  /**
   * Differs from attrSet21 only in its first id; both end with 16844159, 2130969123.
   */
  public static final int[] attrSet22 = new int[] {
    16842804, 16844159, 2130969123
  };
  public static final int[] attrSet23 = new int[] {
    2130969220, 2130969368, 2130969466
  };
  public static final int[] attrSet24 = new int[] {
    2130968648, 2130968887, 2130969023, 2130969028, 2130969029, 2130969032, 2130969044, 2130969045, 2130969046, 2130969052, 2130969181
  };
  public static final int[] attrSet25 = new int[] {
    16842964, 16842973, 16843039, 2130968887, 2130968981, 2130969023, 2130969025, 2130969027, 2130969028, 2130969029, 2130969030, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969043, 2130969046, 2130969181, 2130969313, 2130969316
  };
  /**
   * Single id 2130969166, which is also the middle entry of attrSet08.
   */
  public static final int[] attrSet26 = new int[] {
    2130969166
  };
  public static final int[] attrSet27 = new int[] {
    2130969020
  };
  public static final int[] attrSet28 = new int[] {
    2130968664
  };
  public static final int[] attrSet29 = new int[] {
    2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821
  };
  public static final int[] attrSet30 = new int[] {
    16843039, 2130968611, 2130968623, 2130968645, 2130968648, 2130968649, 2130968887, 2130969172
  };
  /**
   * Twenty-six ids, none of them from the small range.
   */
  public static final int[] attrSet31 = new int[] {
    2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969404, 2130969405, 2130969406
  };
  public static final int[] attrSet32 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968959, 2130968969, 2130969412, 2130969440
  };
  public static final int[] attrSet33 = new int[] {
    2130969438
  };
  /**
   * Sixty-five ids, the longest array in the class.
   */
  public static final int[] attrSet34 = new int[] {
    16842766, 16842906, 16843039, 16843071, 16843088, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968914, 2130968984, 2130968985, 2130968986, 2130968987, 2130968992, 2130968993, 2130968994, 2130968995, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969261, 2130969262, 2130969263, 2130969273, 2130969274, 2130969275, 2130969313, 2130969316, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969372, 2130969373, 2130969374
  };
  /**
   * Its first id, 16842804, also opens attrSet05 and attrSet22.
   */
  public static final int[] attrSet35 = new int[] {
    16842804, 2130968900, 2130968901
  };

  /**
   * The attribute ids of the button tint (index 0) and of whether to use the theme's colors
   * (index 1), in the order MaterialRadioButton reads them.
   */
  public static final int[] materialRadioButton = {
    com.draretec.pridatec.R.attr.buttonTint, com.draretec.pridatec.R.attr.useMaterialThemeColors
  };
}
