/*
 * Bean describing one payment channel: a display name, the channel and child channel strings, and
 * a boolean status, each set through its own setter.
 */
package com.gardatro.sdk.model;

/**
 * 支付渠道
 */
public class GardaTroPayment {
	private String name;
	private String payChannel;
	private String childChannel;
	private boolean status;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public String getChildChannel() {
		return childChannel;
	}

	public void setChildChannel(String childChannel) {
		this.childChannel = childChannel;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
