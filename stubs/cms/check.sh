#!/usr/bin/env bash
# Manual check of the bible-cms stand-in: starts it, posts each endpoint a body shaped as the app
# sends it, and fetches one file of each kind. Usage, from /work/main after /work/check.sh:
#   stubs/cms/check.sh [classes-dir, default /tmp/check-classes] [port, default 8099]
set -e
cd "$(dirname "$0")/../.."
C=${1:-/tmp/check-classes}; P=${2:-8099}; U=http://127.0.0.1:$P
java -Djava.awt.headless=true -cp "$C:$(cat /tmp/cp.txt)" cms.ContentServer $P & pid=$!
trap 'kill $pid' EXIT
sleep 2
post() { echo "== $1 $2"; curl -s -H 'Content-Type: application/json' -d "$2" $U/bible-cms/api/$1; echo; }
books="[$(printf '0,%.0s' {1..65})0]"
# first sync: empty tables, all 66 books at version 0
post checkUpdate "{\"book_versions\":$books,\"chapter_versions\":[],\"magazines\":[],\"videos\":[],\"magazine_category_version\":0,\"bible_category_version\":0,\"video_source_category_version\":0}"
# later sync: holds magazine 1 and 3 (3 is removed since) and video 1
post checkUpdate "{\"book_versions\":[1],\"chapter_versions\":[],\"magazines\":[{\"id\":1,\"version\":1},{\"id\":3,\"version\":1}],\"videos\":[{\"id\":1,\"version\":1}],\"magazine_category_version\":0,\"bible_category_version\":0,\"video_source_category_version\":0}"
post checkBookUpdate '{"books":[],"book_category_version":0}'
post checkBookUpdate '{"books":[{"id":1,"version":1}],"book_category_version":0}'
post getScripture '[]'
post getScripture '[1,2]'
post getBibleBook '{"book_id":65,"book_version":0,"verse_versions":[],"dictionaries":[]}'
post getBibleBook '{"book_id":1,"book_version":1,"verse_versions":[1,1,1],"dictionaries":[{"id":901,"version":1}]}'
post getBibleBook '{"book_id":40,"book_version":0,"verse_versions":[],"dictionaries":[]}'
post addViewCount '{"device_id":"0","device_type":"Android","device_version":"15","view_date":"2024-01-01 10:00:00+0800","book_id":65}'
post addAppDownloadRate '{"device_id":"0","device_type":"Android","device_version":"15","app_version":"1.0.11"}'
for f in /bible-cms/uploads/banner/1.png /uploads/magazine/1.pdf /bible-cms/uploads/uploads/egw/1.pdf /bible-cms/uploads/book/65/summary_tc.pdf; do
    curl -s -o /tmp/cms-check-file -w "== GET $f %{http_code} %{content_type} %{size_download} bytes\n" $U$f
done
