package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

/** Stand-in for B4A's JSONParser, over Android's org.json: objects become maps, arrays lists. */
public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    @SuppressWarnings("unchecked")
    public List NextArray() throws JSONException {
        Object o = new JSONTokener(text).nextValue();
        if (!(o instanceof JSONArray))
            throw new JSONException("Not a JSON array: " + text);
        List l = new List();
        l.setObject((java.util.List<Object>) convert((JSONArray) o));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONArray) {
            java.util.List<Object> l = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) o).length(); i++)
                l.add(convert(((JSONArray) o).get(i)));
            return l;
        }
        if (o instanceof JSONObject) {
            Map.MyMap m = new Map.MyMap();
            for (Iterator<String> it = ((JSONObject) o).keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, convert(((JSONObject) o).get(k)));
            }
            return m;
        }
        return o == JSONObject.NULL ? null : o;
    }
}
