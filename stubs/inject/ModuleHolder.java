// Stand-in for a Firebase In-App Messaging Dagger module holder (firebase-inappmessaging).
package inject;

public class ModuleHolder {
    public Object module;
}
