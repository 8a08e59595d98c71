// Stand-in for Flutter's MethodChannel.Result: the reply to one method call.
package e.a.c.a;

public interface Result {
    /** Success with a value. */
    void a(Object value);

    /** The call failed: code, message and details, as Flutter reports an error. */
    void a(String code, String message, Object details);

    /** The method is not implemented. */
    void a();
}
