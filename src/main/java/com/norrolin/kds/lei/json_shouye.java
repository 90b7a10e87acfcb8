/*
 * Turns JSON text into Java objects with Gson: a top-level object holding six arrays, each element
 * of which has the same twelve scalar fields. The outer class keeps one list per array, and every
 * nested bean class repeats the same four static factories for its own type. The factories that
 * take a key first parse the input with org.json, read the value stored under that key as a
 * string, and pass that text to Gson; the others hand the input string to Gson unchanged. No field
 * carries a serialized-name annotation, so Gson binds by field name and each field must match its
 * JSON key exactly.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of the parsed tree. Gson fills its private fields by reflection, so parsing does not go
 * through the setters; they only matter to code that builds or edits an instance by hand.
 */
public class json_shouye {

	/**
	 * Each list is bound to the JSON array whose key equals the field name. When that key is
	 * absent, Gson leaves the list null rather than empty, so callers should check for null before
	 * iterating any of the six.
	 */
	private List<BannerBean> banner;
	private List<DmBean> dm;
	private List<DsjBean> dsj;
	private List<DyBean> dy;
	private List<NewxBean> newx;
	private List<ZyBean> zy;

	/**
	 * Expects str to be a JSON array of root objects and returns one json_shouye per element, in
	 * order. A null or empty string yields null from Gson instead of an empty list. Malformed text
	 * throws Gson's unchecked JsonSyntaxException, which nothing here catches.
	 */
	public static List<json_shouye> arrayjson_shouyeFromData(String str) {

		// The anonymous subclass keeps the generic argument past erasure. With a plain List.class,
		// Gson would not know the element type and would build maps instead of json_shouye
		// objects.
		Type listType = new TypeToken<ArrayList<json_shouye>>() {
		}.getType();

		return new Gson().fromJson(str, listType);
	}

	/**
	 * Parses str as a single root object. For input {"banner":[],"zy":[]} the result has two empty
	 * lists, and the other four fields are null.
	 */
	public static json_shouye objectFromData(String str) {

		return new Gson().fromJson(str, json_shouye.class);
	}

	public List<BannerBean> getBanner() {
		return this.banner;
	}

	public List<DmBean> getDm() {
		return this.dm;
	}

	public List<DsjBean> getDsj() {
		return this.dsj;
	}

	public List<DyBean> getDy() {
		return this.dy;
	}

	public List<NewxBean> getNewx() {
		return this.newx;
	}

	public List<ZyBean> getZy() {
		return this.zy;
	}

	public void setBanner(List<BannerBean> banner) {
		this.banner = banner;
	}

	public void setDm(List<DmBean> dm) {
		this.dm = dm;
	}

	public void setDsj(List<DsjBean> dsj) {
		this.dsj = dsj;
	}

	public void setDy(List<DyBean> dy) {
		this.dy = dy;
	}

	public void setNewx(List<NewxBean> newx) {
		this.newx = newx;
	}

	public void setZy(List<ZyBean> zy) {
		this.zy = zy;
	}

	/**
	 * Two-stage parse: org.json reads str as an object and getString(key) extracts the text under
	 * key, then Gson parses that text. Example: str {"d":"{\"dy\":[]}"} with key "d" gives the
	 * inner text {"dy":[]}, so dy becomes an empty list and the other five lists stay null.
	 */
	public static json_shouye objectFromData(String str, String key) {
		try {
			JSONObject jsonObject = new JSONObject(str);

			return new Gson().fromJson(jsonObject.getString(key),
					json_shouye.class);
		} catch (JSONException e) {
			// A JSONException, raised when str is not a JSON object or lacks key, is only printed,
			// and the method falls through to return null. Gson syntax errors are a different
			// exception type and still propagate to the caller.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same two-stage parse as the key-taking objectFromData, but the text under key must be a JSON
	 * array. For {"list":"[{},{}]"} and key "list", the result holds two root objects whose six
	 * lists are all null.
	 */
	public static List<json_shouye> arrayjson_shouyeFromData(String str,
			String key) {
		try {
			JSONObject jsonObject = new JSONObject(str);

			Type listType = new TypeToken<ArrayList<json_shouye>>() {
			}.getType();

			return new Gson().fromJson(jsonObject.getString(key), listType);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// On a JSONException the caller gets an empty list, not null as in the single-object
		// variant. An empty string stored under key still reaches Gson and comes back as null, so
		// the success path alone does not rule out null.
		return new ArrayList();
	}

	/**
	 * One element of the banner array. Its twelve fields have the same names and types as those of
	 * DmBean, ZyBean, DsjBean, DyBean and NewxBean, but the classes are separate, so adding or
	 * renaming a field in one changes nothing in the others.
	 */
	public static class BannerBean {

		private String v_actor;
		private String v_director;
		/**
		 * A key missing from the input leaves this primitive at 0.0, which cannot be told apart
		 * from an explicit zero. v_id, v_publishyear and v_state behave the same way and default
		 * to 0.
		 */
		private double v_douban;
		/**
		 * A JSON number with a fraction or outside the int range cannot be stored here. Gson
		 * reports it as a syntax exception rather than truncating the value.
		 */
		private int v_id;
		private String v_name;
		private String v_pic;
		private int v_publishyear;
		private String v_reweek;
		private String v_spic;
		private int v_state;
		private String v_total;
		private String v_tvs;

		/**
		 * Parses a JSON array of banner elements directly. It has the same null-on-empty and
		 * unchecked-exception behaviour as the root's array factory.
		 */
		public static List<BannerBean> arrayBannerBeanFromData(String str) {

			Type listType = new TypeToken<ArrayList<BannerBean>>() {
			}.getType();

			return new Gson().fromJson(str, listType);
		}

		/**
		 * Gson creates the instance through the implicit no-argument constructor, so fields absent
		 * from str keep Java defaults: null for the eight strings, 0 for the three ints and 0.0
		 * for v_douban.
		 */
		public static BannerBean objectFromData(String str) {

			return new Gson().fromJson(str, BannerBean.class);
		}

		public String getV_actor() {
			return this.v_actor;
		}

		public String getV_director() {
			return this.v_director;
		}

		public double getV_douban() {
			return this.v_douban;
		}

		public int getV_id() {
			return this.v_id;
		}

		public String getV_name() {
			return this.v_name;
		}

		public String getV_pic() {
			return this.v_pic;
		}

		public int getV_publishyear() {
			return this.v_publishyear;
		}

		public String getV_reweek() {
			return this.v_reweek;
		}

		public String getV_spic() {
			return this.v_spic;
		}

		public int getV_state() {
			return this.v_state;
		}

		public String getV_total() {
			return this.v_total;
		}

		public String getV_tvs() {
			return this.v_tvs;
		}

		public void setV_actor(String v_actor) {
			this.v_actor = v_actor;
		}

		public void setV_director(String v_director) {
			this.v_director = v_director;
		}

		public void setV_douban(double v_douban) {
			this.v_douban = v_douban;
		}

		public void setV_id(int v_id) {
			this.v_id = v_id;
		}

		public void setV_name(String v_name) {
			this.v_name = v_name;
		}

		public void setV_pic(String v_pic) {
			this.v_pic = v_pic;
		}

		public void setV_publishyear(int v_publishyear) {
			this.v_publishyear = v_publishyear;
		}

		public void setV_reweek(String v_reweek) {
			this.v_reweek = v_reweek;
		}

		public void setV_spic(String v_spic) {
			this.v_spic = v_spic;
		}

		public void setV_state(int v_state) {
			this.v_state = v_state;
		}

		public void setV_total(String v_total) {
			this.v_total = v_total;
		}

		public void setV_tvs(String v_tvs) {
			this.v_tvs = v_tvs;
		}

		/**
		 * Returns null both when str is not a JSON object and when key is missing. A null result
		 * therefore does not say which of the two happened; only the printed stack trace does.
		 */
		public static BannerBean objectFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				return new Gson().fromJson(jsonObject.getString(key),
						BannerBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * For str {"banner":"[{\"v_id\":7}]"} and key "banner", getString returns the inner array
		 * text. The result is one BannerBean with v_id 7 and every string field null.
		 */
		public static List<BannerBean> arrayBannerBeanFromData(String str,
				String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				Type listType = new TypeToken<ArrayList<BannerBean>>() {
				}.getType();

				return new Gson().fromJson(jsonObject.getString(key), listType);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return new ArrayList();
		}
	}

	/**
	 * One element of the dm array, identical field for field to BannerBean. Because Gson matches
	 * on names alone, the same JSON text parses equally well into either class.
	 */
	public static class DmBean {

		private String v_actor;
		private String v_director;
		private double v_douban;
		private int v_id;
		private String v_name;
		private String v_pic;
		private int v_publishyear;
		private String v_reweek;
		private String v_spic;
		private int v_state;
		private String v_total;
		private String v_tvs;

		public static List<DmBean> arrayDmBeanFromData(String str) {

			Type listType = new TypeToken<ArrayList<DmBean>>() {
			}.getType();

			return new Gson().fromJson(str, listType);
		}

		public static DmBean objectFromData(String str) {

			return new Gson().fromJson(str, DmBean.class);
		}

		public String getV_actor() {
			return this.v_actor;
		}

		public String getV_director() {
			return this.v_director;
		}

		public double getV_douban() {
			return this.v_douban;
		}

		public int getV_id() {
			return this.v_id;
		}

		public String getV_name() {
			return this.v_name;
		}

		public String getV_pic() {
			return this.v_pic;
		}

		public int getV_publishyear() {
			return this.v_publishyear;
		}

		public String getV_reweek() {
			return this.v_reweek;
		}

		public String getV_spic() {
			return this.v_spic;
		}

		public int getV_state() {
			return this.v_state;
		}

		public String getV_total() {
			return this.v_total;
		}

		public String getV_tvs() {
			return this.v_tvs;
		}

		public void setV_actor(String v_actor) {
			this.v_actor = v_actor;
		}

		public void setV_director(String v_director) {
			this.v_director = v_director;
		}

		public void setV_douban(double v_douban) {
			this.v_douban = v_douban;
		}

		public void setV_id(int v_id) {
			this.v_id = v_id;
		}

		public void setV_name(String v_name) {
			this.v_name = v_name;
		}

		public void setV_pic(String v_pic) {
			this.v_pic = v_pic;
		}

		public void setV_publishyear(int v_publishyear) {
			this.v_publishyear = v_publishyear;
		}

		public void setV_reweek(String v_reweek) {
			this.v_reweek = v_reweek;
		}

		public void setV_spic(String v_spic) {
			this.v_spic = v_spic;
		}

		public void setV_state(int v_state) {
			this.v_state = v_state;
		}

		public void setV_total(String v_total) {
			this.v_total = v_total;
		}

		public void setV_tvs(String v_tvs) {
			this.v_tvs = v_tvs;
		}

		public static DmBean objectFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				return new Gson().fromJson(jsonObject.getString(key),
						DmBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Example: str {"list":"[]"} with key "list" yields an empty list from Gson. The str "[]"
		 * is not an object, so it takes the JSONException path and also yields an empty list, and
		 * the two outcomes look the same to the caller.
		 */
		public static List<DmBean> arrayDmBeanFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				Type listType = new TypeToken<ArrayList<DmBean>>() {
				}.getType();

				return new Gson().fromJson(jsonObject.getString(key), listType);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return new ArrayList();
		}
	}

	/**
	 * One element of the zy array. It follows the same binding rules as the other beans, so a JSON
	 * key must match one of its twelve field names exactly to be read.
	 */
	public static class ZyBean {

		private String v_actor;
		private String v_director;
		private double v_douban;
		private int v_id;
		private String v_name;
		private String v_pic;
		private int v_publishyear;
		private String v_reweek;
		private String v_spic;
		private int v_state;
		private String v_total;
		private String v_tvs;

		public static List<ZyBean> arrayZyBeanFromData(String str) {

			Type listType = new TypeToken<ArrayList<ZyBean>>() {
			}.getType();

			return new Gson().fromJson(str, listType);
		}

		public static ZyBean objectFromData(String str) {

			return new Gson().fromJson(str, ZyBean.class);
		}

		public String getV_actor() {
			return this.v_actor;
		}

		public String getV_director() {
			return this.v_director;
		}

		public double getV_douban() {
			return this.v_douban;
		}

		public int getV_id() {
			return this.v_id;
		}

		public String getV_name() {
			return this.v_name;
		}

		public String getV_pic() {
			return this.v_pic;
		}

		public int getV_publishyear() {
			return this.v_publishyear;
		}

		public String getV_reweek() {
			return this.v_reweek;
		}

		public String getV_spic() {
			return this.v_spic;
		}

		public int getV_state() {
			return this.v_state;
		}

		public String getV_total() {
			return this.v_total;
		}

		public String getV_tvs() {
			return this.v_tvs;
		}

		public void setV_actor(String v_actor) {
			this.v_actor = v_actor;
		}

		public void setV_director(String v_director) {
			this.v_director = v_director;
		}

		public void setV_douban(double v_douban) {
			this.v_douban = v_douban;
		}

		public void setV_id(int v_id) {
			this.v_id = v_id;
		}

		public void setV_name(String v_name) {
			this.v_name = v_name;
		}

		public void setV_pic(String v_pic) {
			this.v_pic = v_pic;
		}

		public void setV_publishyear(int v_publishyear) {
			this.v_publishyear = v_publishyear;
		}

		public void setV_reweek(String v_reweek) {
			this.v_reweek = v_reweek;
		}

		public void setV_spic(String v_spic) {
			this.v_spic = v_spic;
		}

		public void setV_state(int v_state) {
			this.v_state = v_state;
		}

		public void setV_total(String v_total) {
			this.v_total = v_total;
		}

		public void setV_tvs(String v_tvs) {
			this.v_tvs = v_tvs;
		}
		
		/**
		 * The text stored under key must describe one object. If it is an array instead, Gson
		 * throws an unchecked exception that escapes past the JSONException handler.
		 */
		public static ZyBean objectFromData(String str,String key){
			try {
				JSONObject jsonObject = new JSONObject(str);
				
				return new Gson().fromJson(jsonObject.getString(key), ZyBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
		public static List<ZyBean> arrayZyBeanFromData(String str,String key){
			try {
				JSONObject jsonObject = new JSONObject(str);
				
				Type listType = new TypeToken<ArrayList<ZyBean>>(){}.getType();
				
				return new Gson().fromJson(jsonObject.getString(key), listType);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return new ArrayList();
		}
	}

	/**
	 * One element of the dsj array, parsed under the same rules as BannerBean. JSON keys are
	 * matched case-sensitively against field names, so a key V_id would not fill v_id.
	 */
	public static class DsjBean {

		private String v_actor;
		private String v_director;
		private double v_douban;
		private int v_id;
		private String v_name;
		private String v_pic;
		private int v_publishyear;
		private String v_reweek;
		private String v_spic;
		private int v_state;
		private String v_total;
		private String v_tvs;

		public static List<DsjBean> arrayDsjBeanFromData(String str) {

			Type listType = new TypeToken<ArrayList<DsjBean>>() {
			}.getType();

			return new Gson().fromJson(str, listType);
		}

		public static DsjBean objectFromData(String str) {

			return new Gson().fromJson(str, DsjBean.class);
		}

		public String getV_actor() {
			return this.v_actor;
		}

		public String getV_director() {
			return this.v_director;
		}

		public double getV_douban() {
			return this.v_douban;
		}

		public int getV_id() {
			return this.v_id;
		}

		public String getV_name() {
			return this.v_name;
		}

		public String getV_pic() {
			return this.v_pic;
		}

		public int getV_publishyear() {
			return this.v_publishyear;
		}

		public String getV_reweek() {
			return this.v_reweek;
		}

		public String getV_spic() {
			return this.v_spic;
		}

		public int getV_state() {
			return this.v_state;
		}

		public String getV_total() {
			return this.v_total;
		}

		public String getV_tvs() {
			return this.v_tvs;
		}

		public void setV_actor(String v_actor) {
			this.v_actor = v_actor;
		}

		public void setV_director(String v_director) {
			this.v_director = v_director;
		}

		public void setV_douban(double v_douban) {
			this.v_douban = v_douban;
		}

		public void setV_id(int v_id) {
			this.v_id = v_id;
		}

		public void setV_name(String v_name) {
			this.v_name = v_name;
		}

		public void setV_pic(String v_pic) {
			this.v_pic = v_pic;
		}

		public void setV_publishyear(int v_publishyear) {
			this.v_publishyear = v_publishyear;
		}

		public void setV_reweek(String v_reweek) {
			this.v_reweek = v_reweek;
		}

		public void setV_spic(String v_spic) {
			this.v_spic = v_spic;
		}

		public void setV_state(int v_state) {
			this.v_state = v_state;
		}

		public void setV_total(String v_total) {
			this.v_total = v_total;
		}

		public void setV_tvs(String v_tvs) {
			this.v_tvs = v_tvs;
		}

		public static DsjBean objectFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				return new Gson().fromJson(jsonObject.getString(key),
						DsjBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Each call builds a fresh Gson and a fresh TypeToken, so the method keeps no state
		 * between calls. org.json parses str in full before Gson sees the extracted text.
		 */
		public static List<DsjBean> arrayDsjBeanFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				Type listType = new TypeToken<ArrayList<DsjBean>>() {
				}.getType();

				return new Gson().fromJson(jsonObject.getString(key), listType);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return new ArrayList();
		}
	}

	/**
	 * One element of the dy array. Its factories mirror those of DsjBean and return the parsed
	 * data without any checks on the values.
	 */
	public static class DyBean {

		private String v_actor;
		private String v_director;
		private double v_douban;
		private int v_id;
		private String v_name;
		private String v_pic;
		private int v_publishyear;
		private String v_reweek;
		private String v_spic;
		private int v_state;
		private String v_total;
		private String v_tvs;

		public static List<DyBean> arrayDyBeanFromData(String str) {

			Type listType = new TypeToken<ArrayList<DyBean>>() {
			}.getType();

			return new Gson().fromJson(str, listType);
		}

		public static DyBean objectFromData(String str) {

			return new Gson().fromJson(str, DyBean.class);
		}

		public String getV_actor() {
			return this.v_actor;
		}

		public String getV_director() {
			return this.v_director;
		}

		public double getV_douban() {
			return this.v_douban;
		}

		public int getV_id() {
			return this.v_id;
		}

		public String getV_name() {
			return this.v_name;
		}

		public String getV_pic() {
			return this.v_pic;
		}

		public int getV_publishyear() {
			return this.v_publishyear;
		}

		public String getV_reweek() {
			return this.v_reweek;
		}

		public String getV_spic() {
			return this.v_spic;
		}

		public int getV_state() {
			return this.v_state;
		}

		public String getV_total() {
			return this.v_total;
		}

		public String getV_tvs() {
			return this.v_tvs;
		}

		public void setV_actor(String v_actor) {
			this.v_actor = v_actor;
		}

		public void setV_director(String v_director) {
			this.v_director = v_director;
		}

		public void setV_douban(double v_douban) {
			this.v_douban = v_douban;
		}

		public void setV_id(int v_id) {
			this.v_id = v_id;
		}

		public void setV_name(String v_name) {
			this.v_name = v_name;
		}

		public void setV_pic(String v_pic) {
			this.v_pic = v_pic;
		}

		public void setV_publishyear(int v_publishyear) {
			this.v_publishyear = v_publishyear;
		}

		public void setV_reweek(String v_reweek) {
			this.v_reweek = v_reweek;
		}

		public void setV_spic(String v_spic) {
			this.v_spic = v_spic;
		}

		public void setV_state(int v_state) {
			this.v_state = v_state;
		}

		public void setV_total(String v_total) {
			this.v_total = v_total;
		}

		public void setV_tvs(String v_tvs) {
			this.v_tvs = v_tvs;
		}

		/**
		 * When key holds a JSON string whose text is an object, the result is a DyBean. For
		 * {"x":"{\"v_name\":\"a\"}"} and key "x", only v_name is set, to "a", and v_id stays 0.
		 */
		public static DyBean objectFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				return new Gson().fromJson(jsonObject.getString(key),
						DyBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		public static List<DyBean> arrayDyBeanFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				Type listType = new TypeToken<ArrayList<DyBean>>() {
				}.getType();

				return new Gson().fromJson(jsonObject.getString(key), listType);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return new ArrayList();
		}
	}

	/**
	 * One element of the newx array. As with the other beans, Gson skips JSON keys that are not
	 * among its twelve fields without raising an error.
	 */
	public static class NewxBean {

		private String v_actor;
		private String v_director;
		private double v_douban;
		private int v_id;
		private String v_name;
		private String v_pic;
		private int v_publishyear;
		private String v_reweek;
		private String v_spic;
		private int v_state;
		private String v_total;
		private String v_tvs;

		public static List<NewxBean> arrayNewxBeanFromData(String str) {

			Type listType = new TypeToken<ArrayList<NewxBean>>() {
			}.getType();

			return new Gson().fromJson(str, listType);
		}

		public static NewxBean objectFromData(String str) {

			return new Gson().fromJson(str, NewxBean.class);
		}

		public String getV_actor() {
			return this.v_actor;
		}

		public String getV_director() {
			return this.v_director;
		}

		public double getV_douban() {
			return this.v_douban;
		}

		public int getV_id() {
			return this.v_id;
		}

		public String getV_name() {
			return this.v_name;
		}

		public String getV_pic() {
			return this.v_pic;
		}

		public int getV_publishyear() {
			return this.v_publishyear;
		}

		public String getV_reweek() {
			return this.v_reweek;
		}

		public String getV_spic() {
			return this.v_spic;
		}

		public int getV_state() {
			return this.v_state;
		}

		public String getV_total() {
			return this.v_total;
		}

		public String getV_tvs() {
			return this.v_tvs;
		}

		public void setV_actor(String v_actor) {
			this.v_actor = v_actor;
		}

		public void setV_director(String v_director) {
			this.v_director = v_director;
		}

		public void setV_douban(double v_douban) {
			this.v_douban = v_douban;
		}

		public void setV_id(int v_id) {
			this.v_id = v_id;
		}

		public void setV_name(String v_name) {
			this.v_name = v_name;
		}

		public void setV_pic(String v_pic) {
			this.v_pic = v_pic;
		}

		public void setV_publishyear(int v_publishyear) {
			this.v_publishyear = v_publishyear;
		}

		public void setV_reweek(String v_reweek) {
			this.v_reweek = v_reweek;
		}

		public void setV_spic(String v_spic) {
			this.v_spic = v_spic;
		}

		public void setV_state(int v_state) {
			this.v_state = v_state;
		}

		public void setV_total(String v_total) {
			this.v_total = v_total;
		}

		public void setV_tvs(String v_tvs) {
			this.v_tvs = v_tvs;
		}

		public static NewxBean objectFromData(String str, String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				return new Gson().fromJson(jsonObject.getString(key),
						NewxBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * An empty list here may mean a str that org.json cannot read, a missing key, or a
		 * genuinely empty array. All three reach the caller as a list with no elements.
		 */
		public static List<NewxBean> arrayNewxBeanFromData(String str,String key) {
			try {
				JSONObject jsonObject = new JSONObject(str);

				Type listType = new TypeToken<ArrayList<NewxBean>>() {
				}.getType();

				return new Gson().fromJson(jsonObject.getString(key), listType);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return new ArrayList();
		}
	}
}
