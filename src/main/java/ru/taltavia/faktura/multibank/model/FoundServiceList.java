/*
 * Holds the services and templates found by one search, and either list may be null. isEmpty and
 * the selected lists treat null as empty, so callers of those need no null checks.
 */
package ru.taltavia.faktura.multibank.model;

import java.util.ArrayList;
import java.util.List;

/** What a search by address found: the services there and the client's templates for them. */
public class FoundServiceList {
	private final List<FoundService> services;
	private final List<Template> templates;

	public FoundServiceList() {
		this(null, null);
	}

	public FoundServiceList(List<FoundService> services, List<Template> templates) {
		this.services = services;
		this.templates = templates;
	}

	public List<FoundService> getServices() {
		return services;
	}

	public List<Template> getTemplates() {
		return templates;
	}

	public boolean isEmpty() {
		// True only when both lists are null or empty.
		return (services == null || services.isEmpty()) && (templates == null || templates.isEmpty());
	}

	public ArrayList<FoundService> getSelectServices() {
		return selected(services);
	}

	public ArrayList<Template> getSelectTemplate() {
		return selected(templates);
	}

	private static <T extends PaymentItem> ArrayList<T> selected(List<T> items) {
		ArrayList<T> result = new ArrayList<>();
		// Returns a new list, so removing from it leaves the originals alone. The order is kept.
		if (items != null) for (T item : items) if (item.isSelect()) result.add(item);
		return result;
	}
}
