/* Stand-in for the native core jalsalor_sdk: shared types of this small C model. */
#define _GNU_SOURCE
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <stdio.h>
#include <pthread.h>
#include <stdarg.h>
#include <time.h>
#include <unistd.h>
#include <sys/stat.h>
#pragma GCC visibility push(hidden)
#define EXPORT __attribute__((visibility("default")))
#define FN(x) uniffi_jalsalor_sdk_fn_##x
#define FFI(x) ffi_jalsalor_sdk_##x
#define LOCK L(); int __attribute__((cleanup(Uc))) g_ = 0; (void)g_
#define H(p) ((uint64_t)(uintptr_t)(p))
#define P(T, h) ((T *)(uintptr_t)(h))
#define OBJ(n) EXPORT uint64_t FN(clone_##n)(uint64_t h, St *s) { return h; } \
    EXPORT void FN(free_##n)(uint64_t h, St *s) {}
#define err(c, ...) errd(c, NULL, 0, __VA_ARGS__)
#define ULL unsigned long long

typedef struct { uint64_t cap, len; uint8_t *data; } RB;
typedef struct { int32_t len; uint8_t *data; } FB;
typedef struct { int8_t code; RB err; } St;
typedef void (*Cb)(uint64_t, int8_t);
typedef struct { uint8_t *d; size_t n, cap; } B;
typedef struct { const uint8_t *d; size_t n, i; int bad; } R;
typedef struct { char *k, *v; } KV;

enum { INVALID_INPUT = 1, NOT_FOUND, ALREADY_EXISTS, INSUFFICIENT_FUNDS, EXPIRED, INVALID_STATE };
enum { RUNNING = 1, RECOVERING, QUARANTINED, CLOSED, FORGETTING, FORGOTTEN };
enum { K_ESEND, K_ERECV, K_LSEND, K_LRECV, K_OSEND, K_ORECV, K_REC };

typedef struct { int code; char *reason, *kind; uint64_t val; } Err;
typedef struct Led { char *mn; int64_t bal; struct Led *next; } Led;
typedef struct Fed {
    char *code, id[17], *name;
    int net, mods, nmeta, ncons, hascons;
    uint16_t guardians;
    uint64_t rev;
    KV *meta, *cons;
    Led *led;
    struct Fed *next;
} Fed;
typedef struct Op Op;
typedef struct Sdk Sdk;
typedef struct WF {
    Fed *fed;
    Sdk *sdk;
    int status, gen, nh, nops;
    int64_t bal;
    uint64_t *hist;
    Op **ops, *rec;
    struct WF *next;
} WF;
struct Sdk { char *dir, *mn; WF *wfs; B *ev; int nev, shut; Sdk *next; };
struct Op {
    int kind, n, fin, has_amt;
    char id[17];
    WF *wf;
    uint64_t created, amount, value, fee, total, extra, f[4];
    char *t1, *t2, *gw;
    void *p;
    B *st;
};
typedef struct { void *o; int idx, gen; } Upd;
typedef struct Fut Fut;
struct Fut { int ready, code; uint64_t u; RB buf; Err *err; int (*fn)(Fut *); void *obj; Cb cb; uint64_t data; Fut *next; };

extern int dirty;
extern int64_t clock_off;
void L(void);
void U(void);
void Uc(int *g);
uint64_t now(void);
void *zalloc(size_t n);
char *sdup(const char *s);
char *sfmt(const char *f, ...);
void pbytes(B *b, const void *p, size_t k);
void pu8(B *b, uint8_t v);
void pi32(B *b, int32_t v);
void pu64(B *b, uint64_t v);
void pstr(B *b, const char *s);
void postr(B *b, const char *s);
RB tobuf(B *b);
RB rawstr(const char *s);
R rd(RB r);
uint8_t gu8(R *r);
uint32_t gu32(R *r);
uint64_t gu64(R *r);
char *gstr(R *r);
char *rawarg(RB r);
Err *errd(int code, const char *kind, uint64_t val, const char *f, ...);
void setst(St *s, Err *e);
uint64_t fu(uint64_t v);
uint64_t fb(B *b);
uint64_t fe(Err *e);
uint64_t fw(int (*fn)(Fut *), void *o);
Upd *upd(void *o, int idx, int gen);
uint64_t fnv(const char *s);
void hex16(uint64_t v, char *o);
uint64_t uniq(void);
int hv(char c);
char *hexenc(const char *s);
char *hexdec(const char *s);
int kvsplit(char *s, KV *out, int max);
Err *chk(WF *w, int recovering_ok);
void credit(WF *w, int64_t d);
void finish_recovery(Op *o);
Op *op_new(WF *w, int kind);
void op_push(Op *o, B *b, int fin);
void op_tag(Op *o, int t, int fin);
