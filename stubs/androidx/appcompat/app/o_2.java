// Stand-in for androidx.appcompat.app.AppCompatActivity under its renamed name.
package androidx.appcompat.app;

public class o_2 extends AppCompatActivity {
}
