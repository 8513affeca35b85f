/*
 * AMNATDC1.c - STAND-IN for the Windows LAN driver library AMNATDC1.DLL.
 *
 * The real library and its kernel driver exist only on the program's Windows hosts. This is a
 * small JNI library for Linux (libAMNATDC1.so) that implements every native method declared by
 * com.evnolia.am.lib.io.channel.NativeDataChannel with AF_PACKET raw sockets on a named
 * Ethernet interface (for runs and tests: the veth pair am0/am1).
 *
 * Build (one command, from the repository root):
 *   mkdir -p target/native && gcc -shared -fPIC -O2 -Wall \
 *     -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *     -o target/native/libAMNATDC1.so stubs/native/AMNATDC1.c
 * Java loads it with System.loadLibrary("AMNATDC1"), i.e. from java.library.path, and only when
 * a file named AMNATDC1.DLL exists in the working directory (any content).
 *
 * Contract (shared with the collector stand-in, which uses this same library on am1):
 *  - Java buffer layout: bytes 0-5 destination MAC, 6-11 source MAC, 12-15 u32 little-endian
 *    count of bytes after offset 20, 16-19 reserved, 20.. payload; at most 1498 bytes.
 *  - Ethertype 0x88B5 (IEEE 802 local experimental). Wire frame: destination MAC, source MAC,
 *    ethertype, then Java bytes 12.. of the buffer with 12-15 set to (size - 20); the receiver
 *    takes the length from that count, so padding of short frames is ignored.
 *  - writeByHook(hook, buf, size): destination = bytes 0-5; source = bytes 6-11 when they are
 *    not all zero (each simulated node has its own MAC), else the interface's own MAC.
 *    Returns size (> 0) on success, 0 when the frame could not be sent.
 *  - Reading: one receive socket per selected interface, bound to it, in promiscuous mode
 *    (PACKET_MR_PROMISC membership). It delivers every frame of the ethertype above whatever its
 *    destination MAC, except frames sent out by this machine on that interface (PACKET_OUTGOING).
 *    All input hooks of a device share that socket, so each frame goes to exactly one reader.
 *    readByHook blocks and returns 20 + count, with bytes 0-19 rebuilt as above.
 *  - cancelAllReads(hook): every read blocked on the hook's device returns 0 (within 100 ms);
 *    returns 0.
 *  - enumNIC lists the machine's Ethernet interfaces (ARPHRD_ETHER, loopback excluded) sorted
 *    by name, as {name, description}; null after the last.
 *  - selectNIC binds a device handle to an interface; if another process has selected that
 *    interface, it throws IOException("Mutex") (exclusive use, as the Windows driver grants).
 *  - startDriver, stopDriver, ackLoad, logHello do nothing; getRmdriverData (VMS hosts only) and
 *    readEthernetStatsByHook throw IOException.
 */
#include <jni.h>

#include <arpa/inet.h>
#include <errno.h>
#include <ifaddrs.h>
#include <linux/if_packet.h>
#include <net/ethernet.h>
#include <net/if.h>
#include <net/if_arp.h>
#include <poll.h>
#include <stddef.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

#define AM_ETHERTYPE   0x88B5
#define AM_MAX_JAVA    1498
#define AM_HDR_JAVA    20
#define AM_MAX_DEVICES 64
#define AM_MAX_HOOKS   256
#define AM_POLL_MS     100

typedef struct {
    int used;
    int closed;            /* closeDevice called while hooks were still open */
    int hooks;             /* open hooks on this device */
    int ifindex;
    char ifname[IF_NAMESIZE];
    unsigned char mac[6];
    int rxfd;              /* shared receive socket, -1 until selectNIC */
    int lockfd;            /* abstract unix socket held while the interface is selected */
    volatile int cancelGen;
} am_device;

typedef struct {
    int used;
    int device;            /* index into devices */
    int output;            /* 1 output hook, 0 input hook */
    int txfd;              /* send socket of an output hook */
} am_hook;

static am_device devices[AM_MAX_DEVICES];
static am_hook hooks[AM_MAX_HOOKS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void throwIO(JNIEnv *env, const char *msg)
{
    jclass c = (*env)->FindClass(env, "java/io/IOException");
    if (c != NULL) {
        (*env)->ThrowNew(env, c, msg);
    }
}

/* Called with lock held: releases the interface and the device slot. */
static void releaseDevice(am_device *d)
{
    if (d->rxfd >= 0) close(d->rxfd);
    if (d->lockfd >= 0) close(d->lockfd);
    memset(d, 0, sizeof(*d));
    d->rxfd = -1;
    d->lockfd = -1;
}

/* Called with lock held. */
static am_device *deviceOf(int h)
{
    if (h < 1 || h > AM_MAX_DEVICES || !devices[h - 1].used) return NULL;
    return &devices[h - 1];
}

/* Called with lock held. */
static am_hook *hookOf(int h)
{
    if (h < 1 || h > AM_MAX_HOOKS || !hooks[h - 1].used) return NULL;
    return &hooks[h - 1];
}

/* Name and type of each Ethernet interface, sorted by name; returns the count. */
static int listEthernet(char names[][IF_NAMESIZE], int max)
{
    struct ifaddrs *all, *ifa;
    int n = 0;
    if (getifaddrs(&all) != 0) return 0;
    for (ifa = all; ifa != NULL && n < max; ifa = ifa->ifa_next) {
        if (ifa->ifa_addr == NULL || ifa->ifa_addr->sa_family != AF_PACKET) continue;
        if (((struct sockaddr_ll *) ifa->ifa_addr)->sll_hatype != ARPHRD_ETHER) continue;
        if (ifa->ifa_flags & IFF_LOOPBACK) continue;
        snprintf(names[n++], IF_NAMESIZE, "%s", ifa->ifa_name);
    }
    freeifaddrs(all);
    qsort(names, n, IF_NAMESIZE, (int (*)(const void *, const void *)) strcmp);
    return n;
}

static int interfaceInfo(const char *name, int *ifindex, unsigned char mac[6])
{
    struct ifreq ifr;
    int s = socket(AF_INET, SOCK_DGRAM, 0);
    int ok;
    if (s < 0) return -1;
    memset(&ifr, 0, sizeof(ifr));
    snprintf(ifr.ifr_name, IF_NAMESIZE, "%s", name);
    ok = ioctl(s, SIOCGIFINDEX, &ifr) == 0;
    if (ok) *ifindex = ifr.ifr_ifindex;
    ok = ok && ioctl(s, SIOCGIFHWADDR, &ifr) == 0 && ifr.ifr_hwaddr.sa_family == ARPHRD_ETHER;
    if (ok) memcpy(mac, ifr.ifr_hwaddr.sa_data, 6);
    close(s);
    return ok ? 0 : -1;
}

/* Exclusive use of an interface across processes: an abstract unix socket name per interface.
 * Called with lock held; a device of this process that holds the interface shares its lock. */
static int lockInterface(am_device *d, const char *name)
{
    struct sockaddr_un a;
    int i, fd;
    for (i = 0; i < AM_MAX_DEVICES; i++) {
        if (devices[i].used && &devices[i] != d && devices[i].lockfd >= 0
                && strcmp(devices[i].ifname, name) == 0) {
            return dup(devices[i].lockfd);
        }
    }
    fd = socket(AF_UNIX, SOCK_STREAM | SOCK_CLOEXEC, 0);
    if (fd < 0) return -1;
    memset(&a, 0, sizeof(a));
    a.sun_family = AF_UNIX;
    snprintf(a.sun_path + 1, sizeof(a.sun_path) - 1, "AMNATDC1/%s", name);
    if (bind(fd, (struct sockaddr *) &a,
             offsetof(struct sockaddr_un, sun_path) + 1 + strlen(a.sun_path + 1)) != 0) {
        close(fd);
        return -2;
    }
    return fd;
}

static int openReceiver(int ifindex)
{
    struct sockaddr_ll sll;
    struct packet_mreq mr;
    int fd = socket(AF_PACKET, SOCK_RAW | SOCK_CLOEXEC, 0);
    if (fd < 0) return -1;
    memset(&sll, 0, sizeof(sll));
    sll.sll_family = AF_PACKET;
    sll.sll_protocol = htons(AM_ETHERTYPE);
    sll.sll_ifindex = ifindex;
    memset(&mr, 0, sizeof(mr));
    mr.mr_ifindex = ifindex;
    mr.mr_type = PACKET_MR_PROMISC;
    if (bind(fd, (struct sockaddr *) &sll, sizeof(sll)) != 0
            || setsockopt(fd, SOL_PACKET, PACKET_ADD_MEMBERSHIP, &mr, sizeof(mr)) != 0) {
        close(fd);
        return -1;
    }
    return fd;
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_openDevice(JNIEnv *env, jclass cls)
{
    int i;
    pthread_mutex_lock(&lock);
    for (i = 0; i < AM_MAX_DEVICES; i++) {
        if (!devices[i].used) {
            memset(&devices[i], 0, sizeof(devices[i]));
            devices[i].rxfd = -1;
            devices[i].lockfd = -1;
            devices[i].used = 1;
            pthread_mutex_unlock(&lock);
            return i + 1;
        }
    }
    pthread_mutex_unlock(&lock);
    throwIO(env, "AMNATDC1: no free device handle");
    return 0;
}

JNIEXPORT void JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_closeDevice(JNIEnv *env, jclass cls, jint h)
{
    am_device *d;
    pthread_mutex_lock(&lock);
    d = deviceOf(h);
    if (d != NULL) {
        d->cancelGen++;
        if (d->hooks == 0) releaseDevice(d); else d->closed = 1;
    }
    pthread_mutex_unlock(&lock);
    if (d == NULL) throwIO(env, "AMNATDC1: invalid device handle");
}

JNIEXPORT jobjectArray JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_enumNIC(JNIEnv *env, jclass cls, jint h, jint i)
{
    char names[64][IF_NAMESIZE];
    char desc[128];
    unsigned char mac[6];
    int n, ifindex = 0;
    jobjectArray result;
    jclass stringClass;

    pthread_mutex_lock(&lock);
    n = deviceOf(h) != NULL;
    pthread_mutex_unlock(&lock);
    if (!n) {
        throwIO(env, "AMNATDC1: invalid device handle");
        return NULL;
    }
    n = listEthernet(names, 64);
    if (i < 0 || i >= n) return NULL;
    memset(mac, 0, sizeof(mac));
    interfaceInfo(names[i], &ifindex, mac);
    snprintf(desc, sizeof(desc), "Ethernet interface %s (%02x-%02x-%02x-%02x-%02x-%02x)", names[i],
             mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
    stringClass = (*env)->FindClass(env, "java/lang/String");
    if (stringClass == NULL) return NULL;
    result = (*env)->NewObjectArray(env, 2, stringClass, NULL);
    if (result == NULL) return NULL;
    (*env)->SetObjectArrayElement(env, result, 0, (*env)->NewStringUTF(env, names[i]));
    (*env)->SetObjectArrayElement(env, result, 1, (*env)->NewStringUTF(env, desc));
    return result;
}

JNIEXPORT void JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_selectNIC(JNIEnv *env, jobject self, jint h,
                                                               jstring jname)
{
    const char *name;
    char ifname[IF_NAMESIZE];
    char msg[160];
    unsigned char mac[6];
    int ifindex, lockfd, rxfd;
    am_device *d;

    if (jname == NULL) {
        throwIO(env, "AMNATDC1: no interface name");
        return;
    }
    name = (*env)->GetStringUTFChars(env, jname, NULL);
    if (name == NULL) return;
    snprintf(ifname, sizeof(ifname), "%s", name);
    (*env)->ReleaseStringUTFChars(env, jname, name);

    if (interfaceInfo(ifname, &ifindex, mac) != 0) {
        snprintf(msg, sizeof(msg), "AMNATDC1: no Ethernet interface %s", ifname);
        throwIO(env, msg);
        return;
    }
    pthread_mutex_lock(&lock);
    d = deviceOf(h);
    if (d == NULL) {
        pthread_mutex_unlock(&lock);
        throwIO(env, "AMNATDC1: invalid device handle");
        return;
    }
    lockfd = lockInterface(d, ifname);
    if (lockfd == -2) {
        pthread_mutex_unlock(&lock);
        throwIO(env, "Mutex");
        return;
    }
    rxfd = openReceiver(ifindex);
    if (lockfd < 0 || rxfd < 0) {
        snprintf(msg, sizeof(msg), "AMNATDC1: cannot open %s: %s", ifname, strerror(errno));
        if (lockfd >= 0) close(lockfd);
        pthread_mutex_unlock(&lock);
        throwIO(env, msg);
        return;
    }
    if (d->rxfd >= 0) close(d->rxfd);
    if (d->lockfd >= 0) close(d->lockfd);
    d->rxfd = rxfd;
    d->lockfd = lockfd;
    d->ifindex = ifindex;
    memcpy(d->mac, mac, 6);
    snprintf(d->ifname, sizeof(d->ifname), "%s", ifname);
    pthread_mutex_unlock(&lock);
}

static jint makeHook(JNIEnv *env, jint h, int output)
{
    int i, txfd = -1;
    am_device *d;
    if (output) {
        txfd = socket(AF_PACKET, SOCK_RAW | SOCK_CLOEXEC, 0);
        if (txfd < 0) {
            throwIO(env, strerror(errno));
            return 0;
        }
    }
    pthread_mutex_lock(&lock);
    d = deviceOf(h);
    if (d == NULL || d->rxfd < 0) {
        pthread_mutex_unlock(&lock);
        if (txfd >= 0) close(txfd);
        throwIO(env, "AMNATDC1: no interface selected on this device handle");
        return 0;
    }
    for (i = 0; i < AM_MAX_HOOKS; i++) {
        if (!hooks[i].used) {
            hooks[i].used = 1;
            hooks[i].device = h;
            hooks[i].output = output;
            hooks[i].txfd = txfd;
            d->hooks++;
            pthread_mutex_unlock(&lock);
            return i + 1;
        }
    }
    pthread_mutex_unlock(&lock);
    if (txfd >= 0) close(txfd);
    throwIO(env, "AMNATDC1: no free hook");
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_makeInputHook(JNIEnv *env, jobject self, jint h)
{
    return makeHook(env, h, 0);
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_makeOutputHook(JNIEnv *env, jobject self, jint h)
{
    return makeHook(env, h, 1);
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_readByHook(JNIEnv *env, jobject self, jint hook,
                                                                jbyteArray buf)
{
    unsigned char frame[ETH_FRAME_LEN + 64];
    unsigned char out[AM_MAX_JAVA];
    struct sockaddr_ll from;
    socklen_t fromlen;
    struct pollfd p;
    am_hook *k;
    am_device *d;
    int fd, gen, size;
    ssize_t r;
    unsigned int count;

    pthread_mutex_lock(&lock);
    k = hookOf(hook);
    d = k != NULL ? deviceOf(k->device) : NULL;
    fd = d != NULL ? d->rxfd : -1;
    gen = d != NULL ? d->cancelGen : 0;
    pthread_mutex_unlock(&lock);
    if (fd < 0) {
        throwIO(env, "AMNATDC1: invalid input hook");
        return 0;
    }
    for (;;) {
        if (d->cancelGen != gen) return 0;
        p.fd = fd;
        p.events = POLLIN;
        p.revents = 0;
        if (poll(&p, 1, AM_POLL_MS) < 0) {
            if (errno == EINTR) continue;
            throwIO(env, strerror(errno));
            return 0;
        }
        if (d->cancelGen != gen) return 0;
        if (!(p.revents & POLLIN)) {
            if (p.revents & (POLLERR | POLLNVAL)) return 0;
            continue;
        }
        fromlen = sizeof(from);
        r = recvfrom(fd, frame, sizeof(frame), MSG_DONTWAIT, (struct sockaddr *) &from, &fromlen);
        if (r < 0) {
            if (errno == EAGAIN || errno == EWOULDBLOCK || errno == EINTR) continue; /* another reader took it */
            throwIO(env, strerror(errno));
            return 0;
        }
        if (from.sll_pkttype == PACKET_OUTGOING || r < 14 + 8) continue;
        if (((frame[12] << 8) | frame[13]) != AM_ETHERTYPE) continue;
        count = frame[14] | (frame[15] << 8) | (frame[16] << 16) | ((unsigned int) frame[17] << 24);
        if (count > (unsigned int) (r - 14 - 8)) count = (unsigned int) (r - 14 - 8);
        if (count > AM_MAX_JAVA - AM_HDR_JAVA) count = AM_MAX_JAVA - AM_HDR_JAVA;
        size = AM_HDR_JAVA + (int) count;
        memcpy(out, frame, 12);                       /* destination, source */
        out[12] = count & 0xff;
        out[13] = (count >> 8) & 0xff;
        out[14] = (count >> 16) & 0xff;
        out[15] = (count >> 24) & 0xff;
        memcpy(out + 16, frame + 18, 4);              /* reserved */
        memcpy(out + AM_HDR_JAVA, frame + 22, count);
        if (size > (*env)->GetArrayLength(env, buf)) size = (*env)->GetArrayLength(env, buf);
        (*env)->SetByteArrayRegion(env, buf, 0, size, (jbyte *) out);
        return size;
    }
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_writeByHook(JNIEnv *env, jobject self, jint hook,
                                                                 jbyteArray buf, jint size)
{
    unsigned char in[AM_MAX_JAVA];
    unsigned char frame[ETH_ZLEN + AM_MAX_JAVA];
    static const unsigned char zero[6];
    struct sockaddr_ll to;
    am_hook *k;
    am_device *d;
    int fd, ifindex, len;
    unsigned char mac[6];
    unsigned int count;

    pthread_mutex_lock(&lock);
    k = hookOf(hook);
    d = k != NULL && k->output ? deviceOf(k->device) : NULL;
    fd = d != NULL ? k->txfd : -1;
    ifindex = d != NULL ? d->ifindex : 0;
    if (d != NULL) memcpy(mac, d->mac, 6);
    pthread_mutex_unlock(&lock);
    if (fd < 0) {
        throwIO(env, "AMNATDC1: invalid output hook");
        return 0;
    }
    if (size > (*env)->GetArrayLength(env, buf)) size = (*env)->GetArrayLength(env, buf);
    if (size < AM_HDR_JAVA || size > AM_MAX_JAVA) return 0;
    (*env)->GetByteArrayRegion(env, buf, 0, size, (jbyte *) in);
    count = (unsigned int) (size - AM_HDR_JAVA);

    memcpy(frame, in, 6);
    memcpy(frame + 6, memcmp(in + 6, zero, 6) != 0 ? in + 6 : mac, 6);
    frame[12] = AM_ETHERTYPE >> 8;
    frame[13] = AM_ETHERTYPE & 0xff;
    frame[14] = count & 0xff;
    frame[15] = (count >> 8) & 0xff;
    frame[16] = (count >> 16) & 0xff;
    frame[17] = (count >> 24) & 0xff;
    memcpy(frame + 18, in + 16, 4);
    memcpy(frame + 22, in + AM_HDR_JAVA, count);
    len = 22 + (int) count;
    if (len < ETH_ZLEN) {
        memset(frame + len, 0, ETH_ZLEN - len);
        len = ETH_ZLEN;
    }
    memset(&to, 0, sizeof(to));
    to.sll_family = AF_PACKET;
    to.sll_protocol = htons(AM_ETHERTYPE);
    to.sll_ifindex = ifindex;
    to.sll_halen = 6;
    memcpy(to.sll_addr, frame, 6);
    if (sendto(fd, frame, len, 0, (struct sockaddr *) &to, sizeof(to)) != len) return 0;
    return size;
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_readEthernetStatsByHook(JNIEnv *env, jobject self,
                                                                             jint hook, jbyteArray buf)
{
    throwIO(env, "AMNATDC1: no Ethernet statistics on this host");
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_cancelAllReads(JNIEnv *env, jobject self, jint hook)
{
    am_hook *k;
    am_device *d;
    int status = 1;
    pthread_mutex_lock(&lock);
    k = hookOf(hook);
    d = k != NULL ? deviceOf(k->device) : NULL;
    if (d != NULL) {
        d->cancelGen++;
        status = 0;
    }
    pthread_mutex_unlock(&lock);
    return status;
}

JNIEXPORT void JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_cleanupHook(JNIEnv *env, jobject self, jint hook)
{
    am_hook *k;
    am_device *d;
    pthread_mutex_lock(&lock);
    k = hookOf(hook);
    if (k != NULL) {
        if (k->txfd >= 0) close(k->txfd);
        d = deviceOf(k->device);
        memset(k, 0, sizeof(*k));
        if (d != NULL && --d->hooks == 0 && d->closed) releaseDevice(d);
    }
    pthread_mutex_unlock(&lock);
    if (k == NULL) throwIO(env, "AMNATDC1: invalid hook");
}

JNIEXPORT void JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_startDriver(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_stopDriver(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_ackLoad(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_logHello(JNIEnv *env, jobject self)
{
}

JNIEXPORT jint JNICALL
Java_com_evnolia_am_lib_io_channel_NativeDataChannel_getRmdriverData(JNIEnv *env, jobject self,
                                                                     jint h, jbyteArray buf)
{
    throwIO(env, "AMNATDC1: no SYS$RMDRIVER on this host");
    return 0;
}
