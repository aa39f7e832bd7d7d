/*
 * Shares templates among screens through one ViewModel, which outlives their configuration
 * changes. setTemplatesLists publishes a list to observers of getTemplatesList. The reload flag is
 * exposed mutable, so callers write it directly.
 */
package ru.taltavia.faktura.multibank.ui.fragment.templates_fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.model.Template;

/**
 * The templates the activity's screens share: the list last loaded, and whether the templates
 * screen is to load them (again); it loads them when first opened.
 */
public class TemplatesFragmentFakeViewModel extends ViewModel {
	private final MutableLiveData<ArrayList<Template>> templatesList = new MutableLiveData<>();
	private final MutableLiveData<Boolean> needStartRequest = new MutableLiveData<>(true);

	public LiveData<ArrayList<Template>> getTemplatesList() {
		return templatesList;
	}

	public MutableLiveData<Boolean> getNeedStartRequest() {
		return needStartRequest;
	}

	/**
	 * Uses setValue, so it must be called on the main thread.
	 */
	public void setTemplatesLists(ArrayList<Template> templates) {
		templatesList.setValue(templates);
	}
}
