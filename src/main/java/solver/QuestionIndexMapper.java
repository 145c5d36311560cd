package solver;

/**
 * Maps a question number (1 to 8) to the index the support screens switch on: question n has index
 * n - 1, so index 0, like any index outside 1 to 7, stands for the first question.
 */
public class QuestionIndexMapper {
    public static int toIndex(int questionNumber) {
        return questionNumber - 1;
    }
}
