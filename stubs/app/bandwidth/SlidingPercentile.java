// Stand-in for media3's SlidingPercentile (media3-exoplayer): weighted samples within a maximum weight.
package app.bandwidth;

import java.util.ArrayList;
import java.util.Collections;

public class SlidingPercentile {
    public final int maxWeight;
    public final ArrayList<float[]> samples = new ArrayList<>();
    public int index = -1;
    public int totalWeight;
    public int sum;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void addSample(int weight, float value) {
        samples.add(new float[] {weight, value});
        totalWeight += weight;
        // Drops whole oldest samples and always keeps the newest, whereas media3 trims the oldest
        // sample's weight just enough to fit maxWeight.
        while (totalWeight > maxWeight && samples.size() > 1) {
            totalWeight -= (int) samples.remove(0)[0];
        }
    }

    /** The median by weight; NaN with no samples. */
    public float getPercentile() {
        if (samples.isEmpty()) {
            return Float.NaN;
        }
        ArrayList<float[]> sorted = new ArrayList<>(samples);
        Collections.sort(sorted, (a, b) -> Float.compare(a[1], b[1]));
        float desired = 0.5f * totalWeight;
        int accumulated = 0;
        for (float[] sample : sorted) {
            accumulated += (int) sample[0];
            if (accumulated >= desired) {
                return sample[1];
            }
        }
        return sorted.get(sorted.size() - 1)[1];
    }
}
