// Stand-in for androidx.transition.TransitionInflater under its renamed name: b(parser, attrs,
// parent) builds the transition that the XML describes, handing on to the real inflater.
package b2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Inflates one transition element through TransitionInflater's createTransitionFromXml, called by
 * reflection, and wraps any result that is not already a q0_2 in a new q0_2.
 */
public final class r0_2 {
    private final TransitionInflater inflater;

    public r0_2(Context context) {
        this.inflater = TransitionInflater.from(context);
    }

    public q0_2 b(XmlPullParser parser, AttributeSet attrs, q0_2 parent) throws XmlPullParserException, IOException {
        Transition transition;
        try {
            Method create = TransitionInflater.class.getDeclaredMethod("createTransitionFromXml",
                    XmlPullParser.class, AttributeSet.class, Transition.class);
            create.setAccessible(true);
            transition = (Transition) create.invoke(inflater, parser, attrs, parent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof XmlPullParserException) {
                throw (XmlPullParserException) cause;
            }
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (transition instanceof q0_2) {
            return (q0_2) transition;
        }
        return new q0_2(transition);
    }
}
