// Stand-in for the wheel picker's AddressJsonParser (shrunk into model as FaqItemBinding): turns the address JSON into a tree.
package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class FaqItemBinding {
    /** One province, city or area; shown on a wheel by its name. */
    public static final class Entity {
        public final String code;
        public final String name;
        public final List<Entity> children = new ArrayList<>();

        Entity(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public final int kind;
    /** The key of a province's city list. */
    public String primary = "cityList";
    /** The key of a city's area list. */
    public String secondary = "areaList";

    public FaqItemBinding(int kind) {
        this.kind = kind;
    }

    /** The provinces with their cities and areas; an empty list where the JSON is not a valid array. */
    public List<Entity> parse(String json) {
        List<Entity> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                Entity p = entity(province);
                JSONArray cities = province.optJSONArray(primary);
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    Entity c = entity(city);
                    JSONArray areas = city.optJSONArray(secondary);
                    for (int k = 0; areas != null && k < areas.length(); k++) {
                        c.children.add(entity(areas.getJSONObject(k)));
                    }
                    p.children.add(c);
                }
                provinces.add(p);
            }
        } catch (JSONException e) {
            provinces.clear();
        }
        return provinces;
    }

    private static Entity entity(JSONObject object) {
        return new Entity(object.optString("code"), object.optString("name"));
    }
}
