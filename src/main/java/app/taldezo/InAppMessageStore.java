/*
 * Declares three continuation-passing operations for in-app messages: listing, saving one
 * InAppMessage and cleaning the cache, each returning Object.
 */
package app.taldezo;

import com.onesignal.inAppMessages.internal.InAppMessage;

import coroutines.Continuation;

public interface InAppMessageStore {

    Object listTaldeZo(Continuation continuation);

    Object saveInAppMessage(InAppMessage inAppMessage, Continuation continuation);

    Object cleanCachedTaldeZo(Continuation continuation);
}
