// Stand-in for a play-services-measurement internal (Firebase Analytics): the four-constant enum that
// ActionTypeMap switches on (likely the consent types).
package app.events;

public enum ActionType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
