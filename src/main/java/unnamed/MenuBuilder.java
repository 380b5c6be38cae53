/*
 * Packs an array of menu items into an Intent as five parallel extras: action labels, texts,
 * labels, descriptions and states. The extra keys are the strings behind the five resource ids
 * given at construction. Each extra has one entry per item, in order, so index i in every extra
 * describes options[i].
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class MenuBuilder
{
	/**
	 * String resource ids for the extra keys, resolved through the Context each time buildIntent
	 * runs.
	 */
	private final int idA;
	private final int idB;
	private final int idC;
	private final int idD;
	private final int idE;

	public MenuBuilder(int idA, int idB, int idC, int idD, int idE)
	{
		this.idA = idA;
		this.idB = idB;
		this.idC = idC;
		this.idD = idD;
		this.idE = idE;
	}

	// helper methods
	private static ArrayList getActionLabels(Context payload, ActionInfo[] options)
	{
		ArrayList ret = new ArrayList();
		for (int i = 0; i < options.length; ++i)
			ret.add(options[i].actionId == 0 ? "" :
				payload.getString(options[i].actionId));
		return ret;
	} // getActionLabels

	private static ArrayList getTexts(Context payload, ActionInfo[] options)
	{
		ArrayList ret = new ArrayList();
		for (int i = 0; i < options.length; ++i)
			ret.add(options[i].label);
		return ret;
	} // getTexts

	private static ArrayList getLabels(Context payload, ActionInfo[] options)
	{
		ArrayList ret = new ArrayList();
		for (int i = 0; i < options.length; ++i)
			ret.add(options[i].minValue == 0 ? "" : payload.getString(options[i].minValue));
		return ret;
	} // getLabels

	private static ArrayList getDescriptions(Context payload,
			ActionInfo[] options)
	{
		ArrayList ret = new ArrayList();
		for (int i = 0; i < options.length; ++i)
			ret.add(options[i].maxValue == 0 ? "" :
				payload.getString(options[i].maxValue));
		return ret;
	} // getDescriptions

	private static boolean[] getStates(Context payload,
			ActionInfo[] options)
	{
		// The array length equals options.length, and an empty options array gives empty extras.
		boolean[] ret = new boolean[options.length];
		for (int i = 0; i < options.length; ++i)
			ret[i] = options[i].enabled;
		return ret;
	} // getStates

	public Intent buildIntent(Context payload, ActionInfo[] options)
	{
		// Null options throw NullPointerException in the first helper.
		Intent ret = new Intent();

		ArrayList actionLabels = getActionLabels(payload, options);
		ret.putStringArrayListExtra(payload.getString(idA),
				actionLabels);
		ArrayList texts = getTexts(payload, options);
		ret.putStringArrayListExtra(payload.getString(idB),
				texts);
		ArrayList labels = getLabels(payload, options);
		ret.putStringArrayListExtra(payload.getString(idC),
				labels);
		ArrayList descriptions = getDescriptions(payload, options);
		ret.putStringArrayListExtra(payload.getString(idD),
				descriptions);
		boolean[] states = getStates(payload, options);
		// States go in as a boolean array rather than a list.
		ret.putExtra(payload.getString(idE), states);

		return ret;
	}
}
