/*
 * addValue adds to sum and counts one. Both start at zero, and nothing here resets them.
 */
package unnamed;

/**
 * Running sum and count of the values recorded under one name.
 */
public class AnimatedValue {
    public float sum;
    public int count;

    public void addValue(float value) {
        sum += value;
        count++;
    }
}
