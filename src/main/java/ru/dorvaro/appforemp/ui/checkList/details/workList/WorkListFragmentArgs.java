/*
 * Carries the two values the work-list screen needs, an int under "check_id" and a non-null String
 * under "check_name", in a private map keyed by those same bundle names. fromBundle checks and
 * copies them out of an incoming Bundle, and toBundle writes them back under the same keys. The
 * nested Builder creates an instance from plain values or from an existing instance. Every way of
 * creating an instance ends with both keys present.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WorkListFragmentArgs implements NavArgs {
	/**
	 * Maps each bundle key to its boxed value; the getters, equals, hashCode and toString all read
	 * through this map.
	 */
	private final HashMap arguments = new HashMap<>();

	private WorkListFragmentArgs() {
	}

	/**
	 * Copies the builder's entries rather than keeping its map, so later setter calls on that
	 * builder do not change this instance.
	 */
	private WorkListFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	/**
	 * Reads both required keys in turn; a missing key or a null name raises
	 * IllegalArgumentException, so a returned instance never lacks an entry.
	 */
	public static WorkListFragmentArgs fromBundle(Bundle bundle) {
		WorkListFragmentArgs __result = new WorkListFragmentArgs();
		// The class loader is set before any value is read so that values stored in the bundle are
		// unmarshalled with this app's loader.
		bundle.setClassLoader(WorkListFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("check_id")) {
			int checkId = bundle.getInt("check_id");
			__result.arguments.put("check_id", checkId);
		} else {
			throw new IllegalArgumentException("Required argument \"check_id\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("check_name")) {
			String checkName = bundle.getString("check_name");
			if (checkName == null) {
				throw new IllegalArgumentException("Argument \"check_name\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("check_name", checkName);
		} else {
			throw new IllegalArgumentException("Required argument \"check_name\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public int getCheckId() {
		// The map holds values as objects, so the stored Integer is unboxed on the way out.
		return (Integer) arguments.get("check_id");
	}

	@SuppressWarnings("unchecked")
	public String getCheckName() {
		return (String) arguments.get("check_name");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("check_id")) {
			int checkId = (Integer) arguments.get("check_id");
			__result.putInt("check_id", checkId);
		}
		if (arguments.containsKey("check_name")) {
			String checkName = (String) arguments.get("check_name");
			__result.putString("check_name", checkName);
		}
		return __result;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		WorkListFragmentArgs that = (WorkListFragmentArgs) object;
		// Presence of each key is compared before its value, so both instances must agree on which
		// keys are set.
		if (arguments.containsKey("check_id") != that.arguments.containsKey("check_id")) {
			return false;
		}
		if (getCheckId() != that.getCheckId()) {
			return false;
		}
		if (arguments.containsKey("check_name") != that.arguments.containsKey("check_name")) {
			return false;
		}
		if (getCheckName() != null ? !getCheckName().equals(that.getCheckName()) : that.getCheckName() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// With checkId 5 and name "A" (hash 65): 31*1+5 = 36, then 31*36+65 = 1181.
		result = 31 * result + getCheckId();
		result = 31 * result + (getCheckName() != null ? getCheckName().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "WorkListFragmentArgs{"
				+ "checkId=" + getCheckId()
				+ ", checkName=" + getCheckName()
				+ "}";
	}

	public static class Builder {
		private final HashMap arguments = new HashMap<>();

		/**
		 * Both required values are taken together, so a builder made here can never build an
		 * instance that lacks a key.
		 */
		public Builder(int checkId, String checkName) {
			arguments.put("check_id", checkId);
			if (checkName == null) {
				throw new IllegalArgumentException("Argument \"check_name\" is marked as non-null but was passed a null value.");
			}
			arguments.put("check_name", checkName);
		}

		/**
		 * Copies the original's map, so setters on this builder leave the original unchanged.
		 */
		public Builder(WorkListFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}

		/**
		 * The private constructor copies the map, so one builder can produce several independent
		 * instances.
		 */
		public WorkListFragmentArgs build() {
			WorkListFragmentArgs result = new WorkListFragmentArgs(arguments);
			return result;
		}

		@NonNull
		public Builder setCheckId(int checkId) {
			arguments.put("check_id", checkId);
			return this;
		}

		@NonNull
		public Builder setCheckName(@NonNull String checkName) {
			if (checkName == null) {
				throw new IllegalArgumentException("Argument \"check_name\" is marked as non-null but was passed a null value.");
			}
			arguments.put("check_name", checkName);
			return this;
		}

		@SuppressWarnings("unchecked")
		public int getCheckId() {
			return (Integer) arguments.get("check_id");
		}

		@SuppressWarnings("unchecked")
		public String getCheckName() {
			return (String) arguments.get("check_name");
		}
	}
}
