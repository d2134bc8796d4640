/*
 * Decides which configuration the library runs with: a freshly downloaded one when the stored
 * expiry has passed, otherwise the cached copy, and the bundled default as the last fallback. The
 * expiry instant lives in its own file, which ConfigExpiry writes after a successful or
 * not-modified answer and which load reads before anything else. An error status from the server
 * pushes the next attempt one day out. A thrown exception leaves the expiry untouched, so the next
 * call to load tries the server again.
 */
package daltalix;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigLoader {
	
	/**
	 * Keeps the expiry instant as a serialized Date in a file; saveExpiry and readExpiry are
	 * static synchronized on the same class, so a read and a write of that file never overlap.
	 */
	static class ConfigExpiry {
		
		/**
		 * Converts the TTL from seconds to milliseconds and clamps it to the range 10 s to 1 day
		 * before adding it to now: 5 s becomes 10000 ms, 100000 s becomes 86400000 ms, 3600 s
		 * stays 3600000 ms; the result is persisted and also returned for logging.
		 */
		static Date scheduleExpiry(Context context, Long configTTL) {
			long msec = configTTL;
			msec *= 1000;
			if (msec < 10000L) {
				InternalLog.debug("ConfigTTL("+configTTL+"sec) smaller than MIN_CONFIG_TTL(10sec) - using MIN_CONFIG_TTL to calculate expiration date!");
				msec = 10000L;
			} else if (msec > 86400000L) { 
				InternalLog.debug("ConfigTTL("+configTTL+"sec) larger than MAX_CONFIG_TTL(86400sec) - using MAX_CONFIG_TTL to calculate expiration date!");
				msec = 86400000L;
			}
			Date expiry = new Date(new Date().getTime() + msec);
			saveExpiry(context, expiry);
			return expiry;
		}
		
		/**
		 * Failures are only logged, so whatever expiry was on disk before stays in effect.
		 */
		private static synchronized void saveExpiry(Context context, Date expiry) {
			ObjectOutputStream stream = null;
			try {
				stream = new ObjectOutputStream(new FileOutputStream(getExpiryFile(context)));
				stream.writeObject(expiry);
				stream.close();
			} catch (Exception e) {
				Logger2.warn(e + " while saving next update date for config file.");
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {}
				}
			}
		}
		
		/**
		 * Returns the stored expiry, or the epoch Date(0) when the file is missing or unreadable;
		 * the current time is after the epoch, so load then treats the config as expired. Closing
		 * the object stream also closes the file stream, which is why only one of them is closed
		 * in finally.
		 */
		static synchronized Date readExpiry(Context context) {
			ObjectInputStream stream = null;
			FileInputStream fileStream = null;
			Date expiry = new Date(0);
			try {
				fileStream = new FileInputStream(getExpiryFile(context));
				stream = new ObjectInputStream(fileStream);
				expiry = (Date) stream.readObject();
				stream.close();
			} catch (FileNotFoundException e) {
				// no expiry saved yet: treat the config as expired
			} catch (Exception e) {
				Logger2.warn(e + " while saving next update date for config file.");
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {}
				} else if (fileStream != null) {
					try {
						fileStream.close();
					} catch (IOException e) {}
				}
			}
			return expiry;
		}
		
		/**
		 * Storing the epoch makes the next load download again.
		 */
		static Date expireNow(Context context) {
			Date expiry = new Date(0);
			saveExpiry(context, expiry);
			return expiry;
		}
		
		private static File getExpiryFile(Context context) {
			// The file is files/daltalix/config.ttl, and its directory is created on demand.
			File configDir = new File(context.getFilesDir(), "daltalix");
			if (!configDir.exists()) configDir.mkdirs();
			return new File(configDir, "config.ttl");
		}
		
	}
	
	/**
	 * Only an expired config leads to a request; otherwise control goes straight to the cached
	 * file below.
	 */
	static IOLConfig load(Context context) {
		Date currentExpiry = ConfigExpiry.readExpiry(context);
		boolean expired = new Date().after(currentExpiry);
		
		if (expired) {
			Logger2.debug("Cached config has expired on "+currentExpiry);
			JSONObject payload = null;
			try {
				// If the request body cannot be built, no request is sent and IOLConfig.load
				// supplies the result.
				PayloadBuilder builder = new PayloadBuilder(context);
				payload = builder.addApplication().addClient().addLibrary().getPayload();
			} catch (Exception e1) {
				Logger2.error(e1 + " while building config file request: "+e1.getMessage());
				return IOLConfig.load(context);
			}
			
			HttpURLConnection connection = null;
			try {
				URL cfgUrl = new URL("https://config.audiencemeter.example/appcfg.php");
				Logger2.info("Downloading current IOLib config file... (https://config.audiencemeter.example/appcfg.php)");
				connection = (HttpURLConnection) cfgUrl.openConnection();
				// setDoOutput makes HttpURLConnection send the body as a POST; the body stream is
				// closed before the status is read, which completes the request.
				connection.setDoOutput(true);
				connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
				connection.setRequestProperty("Content-type", "application/json");
				String jsonStr = payload.toString();
				Logger2.verbose("JSON payload: " + jsonStr);
				OutputStream os = connection.getOutputStream();
				os.write(jsonStr.getBytes("UTF-8"));
				os.flush();
				os.close();
				int code = connection.getResponseCode();
				Logger2.debug("HTTP status code: " + code);
				// The server may describe a failure in an IOLError header; it is logged whatever
				// the status.
				String error = connection.getHeaderField("IOLError");
				if (error != null) Logger2.error(error);
				// For a 2xx status the response body is parsed, cached, and its own TTL schedules
				// the next expiry; 304 lies outside this range and is handled next.
				if (code >= 200 && code < 300) {
					// OK
					IOLConfig cfg = IOLConfig.fromStream(connection.getInputStream(), true);
					cfg.save(context);
					Logger2.info("Download successfull. New config file has been cached.");
					Date currentExpDate = ConfigExpiry.scheduleExpiry(context, cfg.getConfigTtl());
					Logger2.debug("New config file will be valid until "+currentExpDate);
					return cfg;
				} else if (code == 304) {
					// Not modified
					Logger2.info("Cached config is up to date.");
					// 304 means the cached config is current, so it is reloaded and only its
					// expiry is moved forward by its TTL.
					IOLConfig cfg = IOLConfig.load(context);
					Date currentExpDate = ConfigExpiry.scheduleExpiry(context, cfg.getConfigTtl());
					Logger2.debug("Updating config expiration date. Current config file will be valid until "+currentExpDate);
					return cfg;
				} else {
					// Error
					Logger2.error("Error fetching current config file. Will try again, but not before "+ConfigExpiry.scheduleExpiry(context, 60*60*24L));
				}
			} catch (MalformedURLException e) {
				Logger2.error(e + " when creating url for sending events:" + e.getMessage());
			} catch (IOException e) {
				// ignored: falls back to the cached config below
			} catch (JSONException e) {
				Logger2.error(e + " while parsing config file from server: "+e.getMessage());
			} catch (NoSuchElementException e) {
				Logger2.error(e + " while parsing config file from server: "+e.getMessage());
			} catch (Exception e) {
				Logger2.error(e + " while fetching/parsing config file from server: "+e.getMessage());
			} finally {
				// Runs on every exit, including the returns above, so the connection is always
				// released.
				if (connection != null) connection.disconnect();
			}
			// Reached after an error status or a caught exception.
			Logger2.warn("Download failed! Trying cached config file.");
		} else Logger2.debug("Cached config is still valid (until "+currentExpiry+")");
		// use cached config file
		try {
			// A FileNotFoundException here falls through silently to the bundled default; other
			// exceptions are logged first.
			IOLConfig cfg = IOLConfig.loadSaved(context);
			Logger2.info("Found cached config file - using it.");
			return cfg;
		} catch (FileNotFoundException e) {
			// no cached config: use the default one below
		} catch (Exception e) {
			Logger2.error(e + " while reading config file from cache: "+e.getMessage());
		}
		// last option
		Logger2.warn("No cached config file found. Using default config from resources.");
		return IOLConfig.loadDefault(context);
	}
	

}
