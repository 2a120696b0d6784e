// Stand-in for the Play Core tasks OnFailureListener under its renamed name.
package a5;

public interface b_2 {
    void onFailure(Exception exception);
}
