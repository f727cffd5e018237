// Stand-in for the app's server: the account table, in memory.
package backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Accounts by each way of signing in (phone number, e-mail, WeChat and QQ ids). */
public class Accounts {

    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> byWechat = new ConcurrentHashMap<>();
    private final Map<String, Account> byQq = new ConcurrentHashMap<>();
    private final Map<String, Account> byIdentifier = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(10000);
    private final SecureRandom random = new SecureRandom();

    public Account byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public Account byEmail(String email) {
        return byEmail.get(email.toLowerCase());
    }

    /** The account with this user id (Account.id), or null. */
    public Account byId(String id) {
        for (Account account : byIdentifier.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    /** The account with this identifier (the number users give each other), or null. */
    public Account byIdentifier(String identifier) {
        return byIdentifier.get(identifier);
    }

    /** Every account. */
    public java.util.Collection<Account> all() {
        return byIdentifier.values();
    }

    public Account byOpenId(boolean qq, String openId) {
        return (qq ? byQq : byWechat).get(openId);
    }

    /** The account of a phone number, registered now if there is none. */
    public synchronized Account mobileAccount(String mobilePre, String mobile) {
        Account account = byMobile.get(mobile);
        if (account == null) {
            account = create(mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile);
            account.mobile = mobile;
            account.mobilePre = mobilePre == null ? "86" : mobilePre;
            byMobile.put(mobile, account);
        }
        return account;
    }

    /** The account of an e-mail address, registered now if there is none. */
    public synchronized Account emailAccount(String email) {
        Account account = byEmail.get(email.toLowerCase());
        if (account == null) {
            account = create(email.substring(0, Math.max(email.indexOf('@'), 0)));
            account.email = email;
            byEmail.put(email.toLowerCase(), account);
        }
        return account;
    }

    /** Gives the account a phone number; "1009" when another account has it. */
    public synchronized void bindMobile(Account account, String mobile) throws ApiError {
        Account old = byMobile.get(mobile);
        if (old != null && old != account) {
            throw new ApiError("1009", "该手机号已绑定其他账号");
        }
        byMobile.remove(String.valueOf(account.mobile));
        account.mobile = mobile;
        account.mobilePre = "86";
        byMobile.put(mobile, account);
    }

        /** Links a WeChat or QQ id to the account, taking it from any account that had it. */
    public synchronized void bindOpenId(Account account, boolean qq, String openId) {
        Account old = (qq ? byQq : byWechat).put(openId, account);
        if (old != null && old != account) {
            if (qq) {
                old.qqOpenId = null;
            } else {
                old.wechatOpenId = null;
            }
        }
        if (qq) {
            account.qqOpenId = openId;
        } else {
            account.wechatOpenId = openId;
        }
    }

    /** Unlinks the account's WeChat or QQ id. */
    public synchronized void unbindOpenId(Account account, boolean qq) {
        String openId = qq ? account.qqOpenId : account.wechatOpenId;
        if (openId != null) {
            (qq ? byQq : byWechat).remove(openId);
        }
        if (qq) {
            account.qqOpenId = null;
        } else {
            account.wechatOpenId = null;
        }
    }

    /** Gives the account a new phone number or e-mail address, freeing the old one. */
    public synchronized void setContact(Account account, boolean email, String mobilePre, String to) {
        if (email) {
            if (account.email != null) {
                byEmail.remove(account.email.toLowerCase());
            }
            account.email = to;
            byEmail.put(to.toLowerCase(), account);
        } else {
            if (account.mobile != null) {
                byMobile.remove(account.mobile);
            }
            account.mobile = to;
            account.mobilePre = mobilePre == null ? "86" : mobilePre;
            byMobile.put(to, account);
        }
    }

    /** Deletes the account and every way of signing in to it. */
    public synchronized void remove(Account account) {
        byMobile.values().remove(account);
        byEmail.values().remove(account);
        byWechat.values().remove(account);
        byQq.values().remove(account);
        byIdentifier.values().remove(account);
    }

    private Account create(String nameSuffix) {
        Account account = new Account();
        int number = nextId.incrementAndGet();
        account.account = number;
        account.id = String.valueOf(number);
        String identifier;
        do {
            identifier = String.valueOf(10000000 + random.nextInt(90000000));
        } while (byIdentifier.containsKey(identifier));
        account.identifier = identifier;
        account.nickName = "用户" + nameSuffix;
        account.createTimestamp = System.currentTimeMillis();
        byIdentifier.put(identifier, account);
        return account;
    }
}
