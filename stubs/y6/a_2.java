// Stand-in for the Cast framework's ExpandedControllerActivity (play-services-cast-framework, not
// served on Maven Central), under the obfuscated name de/br/mediathek/cast/ExpandedControlsActivity
// extends: a plain activity without the receiver's controls.
package y6;

import androidx.appcompat.app.AppCompatActivity;

public class a_2 extends AppCompatActivity {
}
