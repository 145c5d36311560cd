package solver;

/** Stand-in for the layout solver's cache that rows are made with; the rows here read nothing from it. */
public class LinearPlanner {
}
