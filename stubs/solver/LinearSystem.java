package solver;

/** Stand-in for the layout solver's system that rows are updated within; the rows here read nothing from it. */
public class LinearSystem {
}
