package navigation.help;

/**
 * A how-to question by its number, 1 to 8.
 */
public class Question {
    public final int index;

    public Question(int index) {
        this.index = index;
    }
}
