/*
 * Holds one outgoing API request: an action string plus two optional typed payloads, req of type S
 * and data of type T.
 */
package ru.dorvaro.appforemp.data.remote.util;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ApiBaseRequest<T, S> {

	private String act;
	private S req;
	private T data;

	// Each constructor sets only the fields it takes, so req and data otherwise stay null.
	public ApiBaseRequest(String act) {
		this.act = act;
	}

	public ApiBaseRequest(String act, S req) {
		this.act = act;
		this.req = req;
	}

	public ApiBaseRequest(String act, T data, S req) {
		this.act = act;
		this.data = data;
		this.req = req;
	}

	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public S getReq() {
		return req;
	}

	public void setReq(S req) {
		this.req = req;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
