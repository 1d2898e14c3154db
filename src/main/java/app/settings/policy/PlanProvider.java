/*
 * Lets callers obtain a ChunkPlan for a string value, given a Context and a ResourceResolver.
 */
package app.settings.policy;

import android.content.Context;

public interface PlanProvider {

    ChunkPlan resolve(Context context, String value, ResourceResolver store);
}
