/*
 * Reads, holds and writes back the single int argument of the work-details screen, stored under
 * "checkWorkId" in a private map. fromBundle fails fast when that key is absent, and toBundle
 * writes it back under the same name. The nested Builder creates or copies instances.
 * WorkListFragmentDirections.ToWorkDetailsFragment writes its value under this same key, so the
 * two sides line up.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WorkDetailsFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap<>();

	private WorkDetailsFragmentArgs() {
	}

	private WorkDetailsFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	public static WorkDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		WorkDetailsFragmentArgs __result = new WorkDetailsFragmentArgs();
		// Set before reading so that values stored in the bundle are unmarshalled with this app's
		// class loader.
		bundle.setClassLoader(WorkDetailsFragmentArgs.class.getClassLoader());
		// The argument has no default, so a missing key raises IllegalArgumentException; an int
		// cannot be null, so no null check follows.
		if (bundle.containsKey("checkWorkId")) {
			int checkWorkId = bundle.getInt("checkWorkId");
			__result.arguments.put("checkWorkId", checkWorkId);
		} else {
			throw new IllegalArgumentException("Required argument \"checkWorkId\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public int getCheckWorkId() {
		return (Integer) arguments.get("checkWorkId");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// Writing only when present keeps toBundle and fromBundle symmetric, so a round trip
		// yields an equal instance.
		if (arguments.containsKey("checkWorkId")) {
			int checkWorkId = (Integer) arguments.get("checkWorkId");
			__result.putInt("checkWorkId", checkWorkId);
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
		WorkDetailsFragmentArgs that = (WorkDetailsFragmentArgs) object;
		if (arguments.containsKey("checkWorkId") != that.arguments.containsKey("checkWorkId")) {
			return false;
		}
		if (getCheckWorkId() != that.getCheckWorkId()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// With checkWorkId 7 this gives 31*1+7 = 38.
		result = 31 * result + getCheckWorkId();
		return result;
	}

	@Override
	public String toString() {
		return "WorkDetailsFragmentArgs{"
				+ "checkWorkId=" + getCheckWorkId()
				+ "}";
	}

	public static class Builder {
		private final HashMap arguments = new HashMap<>();

		public Builder(int checkWorkId) {
			arguments.put("checkWorkId", checkWorkId);
		}

		/**
		 * Copies the existing instance's map; later setCheckWorkId calls then affect only this
		 * builder.
		 */
		public Builder(@NonNull WorkDetailsFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}

		@NonNull
		public WorkDetailsFragmentArgs build() {
			// The private constructor copies the map, so later setters on this builder leave
			// instances already built unchanged.
			WorkDetailsFragmentArgs result = new WorkDetailsFragmentArgs(arguments);
			return result;
		}

		@NonNull
		public Builder setCheckWorkId(int checkWorkId) {
			arguments.put("checkWorkId", checkWorkId);
			return this;
		}

		@SuppressWarnings("unchecked")
		public int getCheckWorkId() {
			return (Integer) arguments.get("checkWorkId");
		}
	}
}
